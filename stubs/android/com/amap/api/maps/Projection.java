// Stand-in for AMap's com.amap.api.maps.Projection (3D map SDK): Web Mercator between points and the
// MapView's pixels, for the current camera (256 px world at zoom 0).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Unlike AMap's Projection, this one takes no camera bearing or tilt into account: north is always
 * up and the map is seen from straight above.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng p) {
        double s = scale();
        LatLng c = map.camera.target;
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (x(p.longitude) - x(c.longitude)) * s),
                (int) Math.round(map.view.getHeight() / 2.0 + (y(p.latitude) - y(c.latitude)) * s));
    }

    public LatLng fromScreenLocation(Point p) {
        double s = scale();
        LatLng c = map.camera.target;
        double x = x(c.longitude) + (p.x - map.view.getWidth() / 2.0) / s;
        double y = y(c.latitude) + (p.y - map.view.getHeight() / 2.0) / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double scale() {
        return 256 * Math.pow(2, map.camera.zoom);
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
