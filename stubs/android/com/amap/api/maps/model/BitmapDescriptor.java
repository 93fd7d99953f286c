// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (3D map SDK): an icon; nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
