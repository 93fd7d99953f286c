// Stand-in for AMap's com.amap.api.services.geocoder.RegeocodeAddress (search SDK).
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, district, township;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String district, String township, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.township = township;
        this.aois = aois;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getDistrict() { return district; }

    public String getTownship() { return township; }

    public List<AoiItem> getAois() { return aois; }
}
