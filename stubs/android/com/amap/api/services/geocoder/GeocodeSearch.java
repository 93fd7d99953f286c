// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (search SDK; AMap's servers are out
// of reach), over the place list of Places. Name to point: a place of that name, else a city of that
// name (the middle of its places), else the first place whose name or address holds it. Point to
// address: the address of the nearest place (within 30 km), with the places inside the query's radius
// as its areas of interest. Results come on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final float KNOWN_WITHIN = 30000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.locationName;
        List<String[]> inCity = new ArrayList<>(), city = new ArrayList<>();
        for (String[] p : Places.ALL) {
            if (Places.inCity(p, query.city)) inCity.add(p);
            if (!name.isEmpty() && Places.inCity(p, name)) city.add(p);
        }
        List<GeocodeAddress> found = new ArrayList<>();
        String[] place = inCity.stream().filter(p -> p[1].equals(name)).findFirst().orElse(null);
        if (place == null && !city.isEmpty()) {
            double lat = city.stream().mapToDouble(p -> Places.point(p).getLatitude()).average().getAsDouble();
            double lng = city.stream().mapToDouble(p -> Places.point(p).getLongitude()).average().getAsDouble();
            found.add(new GeocodeAddress(new LatLonPoint(lat, lng), city.get(0)[11].substring(0, 4) + "00"));
        } else {
            if (place == null && !name.isEmpty()) {
                place = inCity.stream().filter(p -> p[1].contains(name) || p[3].contains(name)).findFirst().orElse(null);
            }
            if (place != null) found.add(new GeocodeAddress(Places.point(place), place[11]));
        }
        GeocodeResult result = new GeocodeResult(found);
        int rCode = found.isEmpty() ? Places.NOT_FOUND : AMapException.CODE_AMAP_SUCCESS;
        Places.post(() -> {
            if (listener != null) listener.onGeocodeSearched(result, rCode);
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<String[]> rows = new ArrayList<>(Places.ALL);
        rows.sort(Comparator.comparingDouble(p -> Places.distance(query.point, Places.point(p))));
        RegeocodeAddress address = null;
        if (!rows.isEmpty() && Places.distance(query.point, Places.point(rows.get(0))) <= KNOWN_WITHIN) {
            String[] p = rows.get(0);
            List<AoiItem> aois = new ArrayList<>();
            for (String[] r : rows) {
                if (Places.distance(query.point, Places.point(r)) <= query.radius) aois.add(new AoiItem(r[1]));
            }
            address = new RegeocodeAddress(p[6] + p[7] + p[9] + p[10] + p[3], p[9], p[10], aois);
        }
        RegeocodeResult result = new RegeocodeResult(address);
        int rCode = address == null ? Places.NOT_FOUND : AMapException.CODE_AMAP_SUCCESS;
        Places.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, rCode);
        });
    }
}
