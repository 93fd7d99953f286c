// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeQuery (search SDK): a name, in a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName == null ? "" : locationName.trim();
        this.city = city;
    }
}
