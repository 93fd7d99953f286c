// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (3D map SDK): what a marker is made from;
// nothing is drawn, so only the position is kept.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { return this; }

    public MarkerOptions title(String title) { return this; }

    public MarkerOptions snippet(String snippet) { return this; }

    public MarkerOptions visible(boolean visible) { return this; }

    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions anchor(float u, float v) { return this; }
}
