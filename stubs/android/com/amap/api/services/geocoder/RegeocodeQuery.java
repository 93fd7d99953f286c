// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeQuery (search SDK): a point and the radius
// (metres) its areas of interest are looked for in.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
