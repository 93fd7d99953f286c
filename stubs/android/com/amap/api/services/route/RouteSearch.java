// Stand-in for AMap's com.amap.api.services.route.RouteSearch (search SDK; AMap's servers and road data
// are out of reach): a driving path runs straight from the start through each waypoint to the end, one
// step per leg, great-circle distances. The result comes on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final String[] HEADINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /**
         * Only the two ends and the waypoints are kept. Mode, avoidPolygons and avoidRoad are
         * ignored, so every query gives the same straight legs, unlike AMap, which plans the path
         * by them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            passedBy = passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.fromAndTo.from);
        if (query.passedBy != null) points.addAll(query.passedBy);
        points.add(query.fromAndTo.to);
        List<DriveStep> steps = new ArrayList<>();
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            // Each step's action is always 直行 and its road is empty, whereas AMap gives the real
            // manoeuvre and road name.
            steps.add(new DriveStep("向" + heading(a, b) + "行驶" + Math.round(Places.distance(a, b)) + "米", "直行", "",
                    i < points.size() - 1 ? "到达途经地" : "到达目的地", Arrays.asList(a, b)));
        }
        DriveRouteResult result = new DriveRouteResult(query.fromAndTo.from, query.fromAndTo.to,
                Collections.singletonList(new DrivePath(steps)));
        Places.post(() -> {
            if (listener != null) listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static String heading(LatLonPoint a, LatLonPoint b) {
        double deg = Math.toDegrees(Math.atan2((b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude())),
                b.getLatitude() - a.getLatitude()));
        return HEADINGS[(int) Math.round((deg + 360) % 360 / 45) % 8];
    }
}
