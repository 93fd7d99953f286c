// Stand-in for AMap's com.amap.api.services.geocoder.AoiItem (search SDK): an area of interest at an address.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() { return aoiName; }
}
