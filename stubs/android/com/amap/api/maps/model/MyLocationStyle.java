// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (3D map SDK): how the my-location dot looks.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Key of the fix's error code in the extras of the Location handed to OnMyLocationChangeListener. */
    public static final String ERROR_CODE = "errorCode";
    private int type = 4, strokeColor, radiusFillColor;
    private long interval = 1000;
    private float strokeWidth;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }
}
