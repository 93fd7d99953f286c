/*
 * queryDriving parses the four locations, then starts two asynchronous driving searches on one
 * RouteSearch, with this object as the listener. Each answer lands in onDriveRouteSearched, which
 * sorts it into the driver or passenger line by its start point and counts down pending; the
 * second answer triggers the rate. rate walks the passenger line in short pieces and measures each
 * piece's middle against the driver line with distance. The fields carry one query's state between
 * the two callbacks.
 */
package com.jalvibex.passenger.utils;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * How much of a passenger's trip lies on a driver's route (the "% 顺路" rate): both are planned as
 * driving routes, and the rate is the share of the passenger's route, by length, that runs within
 * 500 m of the driver's.
 */
public class DriveRouteQueryUtils implements RouteSearch.OnRouteSearchListener {

    public interface OnRouteListener {
        void getRate(int rate, String id);
    }

    /**
     * The distance in metres within which a piece of the trip counts as on the driver's route.
     */
    private static final double ON_ROUTE_METRES = 500;
    private String id;
    private OnRouteListener listener;
    private LatLonPoint driverStart;
    private List<LatLng> driverLine, passengerLine;
    /**
     * The number of route answers still awaited. It is set to 2 before the searches start, and
     * each answer decrements it.
     */
    private int pending;

    /**
     * Locations are "longitude,latitude" strings. The rate comes through the listener, 0 when a
     * location is missing or a route cannot be planned.
     */
    public void queryDriving(String id, Context context, String driverStartLoc, String driverEndLoc,
                             String passengerStartLoc, String passengerEndLoc, OnRouteListener listener) {
        this.id = id;
        this.listener = listener;
        driverStart = AMapSearchUtil.convertToLatLonPointString(driverStartLoc);
        LatLonPoint driverEnd = AMapSearchUtil.convertToLatLonPointString(driverEndLoc);
        LatLonPoint passengerStart = AMapSearchUtil.convertToLatLonPointString(passengerStartLoc);
        LatLonPoint passengerEnd = AMapSearchUtil.convertToLatLonPointString(passengerEndLoc);
        // Any location that does not parse ends the query at once with rate 0, and no search is
        // started.
        if (driverStart == null || driverEnd == null || passengerStart == null || passengerEnd == null) {
            listener.getRate(0, id);
            return;
        }
        pending = 2;
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
        // Both queries use the same settings and differ only in their endpoints. Answers are
        // matched by start point, not by the order they arrive in.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(driverStart, driverEnd), 0, null, null, ""));
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(passengerStart, passengerEnd), 0, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        List<LatLng> line = null;
        // A failed search, or one with no path, leaves line null; only the first path is used.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && result.getPaths().size() > 0) {
            line = line(result.getPaths().get(0));
        }
        // An answer whose start equals the driver's start is the driver's; anything else,
        // including a null result, is taken as the passenger's.
        if (result != null && driverStart.equals(result.getStartPos())) {
            driverLine = line;
        } else {
            passengerLine = line;
        }
        // Only the second answer reports. A null line on either side gives 0.
        if (--pending == 0) {
            listener.getRate(driverLine == null || passengerLine == null ? 0 : rate(driverLine, passengerLine), id);
        }
    }

    private static List<LatLng> line(DrivePath path) {
        List<LatLng> line = new ArrayList<>();
        // Joins the polylines of all steps, in order, into one point list.
        for (DriveStep step : path.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                line.add(AMapUtil.convertToLatLng(point));
            }
        }
        return line;
    }

    /**
     * The trip is cut into pieces of at most 100 m; a piece whose middle is near the route counts
     * as on it.
     */
    private static int rate(List<LatLng> route, List<LatLng> trip) {
        double on = 0, all = 0;
        // Each pair of consecutive trip points is a segment. all sums every segment's length; on
        // sums only the pieces near the route. E.g. a 250 m segment gives 3 pieces of about 83 m,
        // with middles at 1/6, 3/6 and 5/6; if two of them are near, on grows by about 167 m.
        for (int i = 1; i < trip.size(); i++) {
            LatLng a = trip.get(i - 1), b = trip.get(i);
            double length = AMapUtils.calculateLineDistance(a, b);
            // At least one piece per segment, so a zero-length segment simply adds 0 to both sums.
            int pieces = Math.max(1, (int) Math.ceil(length / 100));
            for (int k = 0; k < pieces; k++) {
                double f = (k + 0.5) / pieces;
                // The middle is interpolated linearly in latitude and longitude between the
                // segment's ends.
                LatLng middle = new LatLng(a.latitude + f * (b.latitude - a.latitude), a.longitude + f * (b.longitude - a.longitude));
                if (distance(middle, route) <= ON_ROUTE_METRES) {
                    on += length / pieces;
                }
            }
            all += length;
        }
        // A whole-number percentage. A trip with no length, such as a single point, gives 0.
        return all == 0 ? 0 : (int) Math.round(100 * on / all);
    }

    /**
     * Metres from p to the nearest point of the line, found on a local flat map around p.
     */
    private static double distance(LatLng p, List<LatLng> line) {
        // p is the origin, and k scales longitude degrees to match latitude degrees at p's
        // latitude. So (ax, ay) is the segment start and (dx, dy) its direction on that flat map.
        double k = Math.cos(Math.toRadians(p.latitude)), min = Double.MAX_VALUE;
        for (int i = 1; i < line.size(); i++) {
            double ax = (line.get(i - 1).longitude - p.longitude) * k, ay = line.get(i - 1).latitude - p.latitude;
            double dx = (line.get(i).longitude - p.longitude) * k - ax, dy = line.get(i).latitude - p.latitude - ay;
            double len2 = dx * dx + dy * dy;
            // t is p's projection onto the segment, clamped to 0..1 so the nearest point stays on
            // the segment; a zero-length segment uses its start.
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / len2));
            // Dividing by k turns the flat point back into latitude and longitude, and AMap's
            // distance then gives the answer in metres.
            LatLng nearest = new LatLng(p.latitude + ay + t * dy, p.longitude + (ax + t * dx) / k);
            min = Math.min(min, AMapUtils.calculateLineDistance(p, nearest));
        }
        // A line of fewer than two points gives Double.MAX_VALUE, so no piece counts as near it.
        return min;
    }

    /**
     * Only driving searches are started, so the other route callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }
}
