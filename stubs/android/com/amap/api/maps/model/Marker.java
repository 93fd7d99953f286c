// Stand-in for AMap's com.amap.api.maps.model.Marker (3D map SDK): a marker kept by the AMap stand-in.
// A marker pinned to a screen pixel reports the point under that pixel as its position.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public final class Marker {
    private final AMap map;
    private final List<Marker> owner;
    private LatLng position;
    private Point pixel;
    private BitmapDescriptor icon;
    private boolean visible;
    private Animation animation;

    public Marker(AMap map, List<Marker> owner, MarkerOptions options) {
        this.map = map;
        this.owner = owner;
        position = options.position;
        icon = options.icon;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn: the jump the screens play ends where it starts, so the marker stays put. */
    public void startAnimation() {
    }

    /** Nothing is drawn, so there is no info window to show. */
    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }
}
