// Stand-in for AMap's com.amap.api.location.AMapLocation (location SDK): a successful fix with its address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    private final String province, city, adCode, poiName, aoiName, address;

    /** f: latitude, longitude, province, city, adcode, POI name, AOI name, address. */
    AMapLocation(String[] f) {
        super("amap");
        setLatitude(Double.parseDouble(f[0].trim()));
        setLongitude(Double.parseDouble(f[1].trim()));
        province = f[2];
        city = f[3];
        adCode = f[4];
        poiName = f[5];
        aoiName = f[6];
        address = f[7];
    }

    public int getErrorCode() {
        return LOCATION_SUCCESS;
    }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getAdCode() { return adCode; }

    public String getPoiName() { return poiName; }

    public String getAoiName() { return aoiName; }

    public String getAddress() { return address; }
}
