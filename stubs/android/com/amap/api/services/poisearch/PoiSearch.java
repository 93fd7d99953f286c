// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (search SDK; AMap's servers are out of
// reach): searches the place list of Places by keyword (name, address or type) in a city, or around a
// point (SearchBound, nearest first), one page at a time; the result comes on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword, city;
        private int pageSize = 20, pageNum = 1;

        /**
         * The type argument is ignored here, unlike the real AMap, where it limits the search to
         * that POI category; matching is by keyword alone.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        String k = query.keyword;
        List<String[]> rows = new ArrayList<>();
        for (String[] p : Places.ALL) {
            if ((bound != null ? Places.distance(bound.center, Places.point(p)) <= bound.radius : Places.inCity(p, query.city))
                    && (p[1].contains(k) || p[3].contains(k) || p[2].contains(k))) rows.add(p);
        }
        rows.sort(bound != null ? Comparator.comparingDouble(p -> Places.distance(bound.center, Places.point(p)))
                : Comparator.comparing(p -> !p[1].contains(k)));
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = Math.max(0, query.pageNum - 1) * query.pageSize; i < rows.size() && page.size() < query.pageSize; i++) {
            page.add(Places.poi(rows.get(i)));
        }
        PoiResult result = new PoiResult(query, page);
        int rCode = page.isEmpty() ? Places.NOT_FOUND : AMapException.CODE_AMAP_SUCCESS;
        Places.post(() -> {
            if (listener != null) listener.onPoiSearched(result, rCode);
        });
    }
}
