// Stand-in for AMap's com.amap.api.maps.model.Marker (3D map SDK): nothing is drawn, so a marker is its
// position; one pinned to a screen pixel reports the point under that pixel as its position.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final LatLng position;
    private Point pixel;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void setVisible(boolean visible) {
    }

    public void setAnimation(Animation animation) {
    }

    /** The jump the screens play ends where it starts, so the marker stays put. */
    public void startAnimation() {
    }

    public void showInfoWindow() {
    }

    public void remove() {
    }
}
