// Stand-in for AMap's com.amap.api.maps.model.Polyline (3D map SDK): a line kept by the AMap stand-in.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;

    public Polyline(List<Polyline> owner, PolylineOptions options) {
        this.owner = owner;
        points = options.points;
    }

    public void remove() {
        owner.remove(this);
    }
}
