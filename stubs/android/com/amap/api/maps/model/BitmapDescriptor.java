// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (3D map SDK): an icon, kept as what it
// was made from (a resource id, a Bitmap or a View); nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
