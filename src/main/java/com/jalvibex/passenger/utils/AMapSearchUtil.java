package com.jalvibex.passenger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * AMap searches the map screens share.
 */
public class AMapSearchUtil {

    /**
     * Like PoiSearch.OnPoiSearchListener, with the id the search was started with, so a screen can
     * drop the answer to a search it has since replaced.
     */
    public interface OnLatestPoiSearchListener {
        void onPoiSearched(PoiResult poiResult, int rCode, long searchId);

        void onPoiItemSearched(PoiItem poiItem, int rCode, long searchId);
    }

    /**
     * The places within 1000 m of the point, nearest first, one page of 20.
     */
    public static void getPoiSearch(Context context, final long searchId, double latitude, double longitude, final OnLatestPoiSearchListener listener) {
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                listener.onPoiSearched(poiResult, rCode, searchId);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                listener.onPoiItemSearched(poiItem, rCode, searchId);
            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * A "longitude,latitude" string, as the server sends locations, to a point; null when it does
     * not parse.
     */
    public static LatLonPoint convertToLatLonPointString(String loc) {
        if (TextUtils.isEmpty(loc)) {
            return null;
        }
        String[] parts = loc.split(",");
        try {
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
