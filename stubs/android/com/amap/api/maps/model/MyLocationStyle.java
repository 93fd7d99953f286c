// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (3D map SDK): how the my-location dot looks.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Key of the fix's error code in the extras of the Location handed to OnMyLocationChangeListener. */
    public static final String ERROR_CODE = "errorCode";
    /** Nothing is drawn: the style's settings are taken and dropped. */
    public MyLocationStyle myLocationType(int type) { return this; }

    public MyLocationStyle interval(long interval) { return this; }

    public MyLocationStyle strokeColor(int color) { return this; }

    public MyLocationStyle radiusFillColor(int color) { return this; }

    public MyLocationStyle strokeWidth(float width) { return this; }
}
