// Stand-in for AMap's com.amap.api.maps.model.Polyline (3D map SDK): nothing is drawn.
package com.amap.api.maps.model;

public final class Polyline {
    public void remove() {
    }
}
