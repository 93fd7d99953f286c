// Stand-in for AMap's com.amap.api.services.core.PoiItem (search SDK): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet, cityName, adName, adCode;
    private final LatLonPoint point;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String cityName, String adName, String adCode) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.adName = adName;
        this.adCode = adCode;
    }

    public String getPoiId() { return poiId; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getCityName() { return cityName; }

    public String getAdName() { return adName; }

    public String getAdCode() { return adCode; }

    /** AMap gives a direction only for the POIs of a reverse geocode; a POI search leaves it empty. */
    public String getDirection() { return ""; }
}
