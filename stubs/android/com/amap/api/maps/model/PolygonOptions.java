// Stand-in for AMap's com.amap.api.maps.model.PolygonOptions (3D map SDK).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    final List<LatLng> points = new ArrayList<>();
    private int fillColor, strokeColor;
    private float strokeWidth;

    public PolygonOptions add(LatLng point) { points.add(point); return this; }

    public PolygonOptions fillColor(int color) { fillColor = color; return this; }

    public PolygonOptions strokeColor(int color) { strokeColor = color; return this; }

    public PolygonOptions strokeWidth(float width) { strokeWidth = width; return this; }
}
