// Stand-in for AMap's com.amap.api.maps.model.Polygon (3D map SDK): an area kept by the AMap stand-in.
package com.amap.api.maps.model;

import java.util.List;

public final class Polygon {
    private final List<LatLng> points;

    public Polygon(PolygonOptions options) {
        points = options.points;
    }

    /** Even-odd ray casting on latitude/longitude. */
    public boolean contains(LatLng p) {
        boolean in = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            LatLng a = points.get(i), b = points.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < a.longitude + (p.latitude - a.latitude) * (b.longitude - a.longitude) / (b.latitude - a.latitude)) {
                in = !in;
            }
        }
        return in;
    }
}
