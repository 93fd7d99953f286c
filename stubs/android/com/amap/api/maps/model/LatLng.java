// Stand-in for AMap's com.amap.api.maps.model.LatLng (3D map SDK): a point, latitude first.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
