// Stand-in for AMap's com.amap.api.maps.model.PolygonOptions (3D map SDK): nothing is drawn, so only the points are kept.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();

    public PolygonOptions add(LatLng point) { points.add(point); return this; }

    public PolygonOptions fillColor(int color) { return this; }

    public PolygonOptions strokeColor(int color) { return this; }

    public PolygonOptions strokeWidth(float width) { return this; }
}
