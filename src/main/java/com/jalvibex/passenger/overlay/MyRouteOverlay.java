/*
 * Draws routes on an AMap. A subclass sets mAMap, startPoint and endPoint, then adds markers and
 * lines through the add helpers, which record each created object so removeFromMap can later take
 * it off. zoomToSpan frames the area from getLatLngBounds, and the width, zoom and icon getters
 * are hooks a subclass may override.
 */
package com.jalvibex.passenger.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalvibex.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the route overlays: keeps the start and end points and markers, the step markers and the
 * lines a subclass adds, and removes them all together.
 */
public class MyRouteOverlay {
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    /**
     * Any of these four may still be null when removeFromMap runs, so it checks each one.
     */
    protected Marker startMarker, endMarker, startPeopleMarker, endPeopleMarker;
    protected LatLng startPoint, endPoint;
    protected AMap mAMap;
    protected boolean nodeIconVisible = true;
    protected Context mContext;

    public MyRouteOverlay(Context context) {
        mContext = context;
    }

    public void removeFromMap() {
        // An array of the four fields lets one null-checking loop remove whichever of them exist.
        for (Marker marker : new Marker[]{startMarker, endMarker, startPeopleMarker, endPeopleMarker}) {
            if (marker != null) {
                marker.remove();
            }
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Only the lists are emptied; the four marker fields keep their references.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    /**
     * Needs mAMap, startPoint and endPoint set beforehand; neither width argument is read here.
     */
    protected void addStartAndEndMarker(int phoneWidth, int failMarkerWidth) {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).icon(getStartBitmapDescriptor(R.drawable.start)));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).icon(getEndBitmapDescriptor(R.drawable.end)));
    }

    protected BitmapDescriptor getStartBitmapDescriptor(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    protected BitmapDescriptor getEndBitmapDescriptor(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_car);
    }

    protected float getRouteWidth() {
        return 18f;
    }

    protected float getShowRouteZoom() {
        return 15f;
    }

    /**
     * Every line must go through here to be tracked; a line added straight to mAMap would survive
     * removeFromMap.
     */
    protected void addPolyLine(PolylineOptions options) {
        allPolyLines.add(mAMap.addPolyline(options));
    }

    protected void addStationMarker(MarkerOptions options) {
        // Station markers are tracked here so that removeFromMap and setNodeIconVisibility can
        // reach them.
        stationMarkers.add(mAMap.addMarker(options));
    }

    /**
     * Covers only the two end points; DrivingRouteOverlay overrides it to include its through
     * points, so the framed area also spans those.
     */
    protected LatLngBounds getLatLngBounds() {
        return LatLngBounds.builder().include(startPoint).include(endPoint).build();
    }

    /**
     * Fits the whole route in the map, 50 px in from the edges.
     */
    public void zoomToSpan() {
        // Does nothing until the map and both end points are set, since the bounds need them.
        if (mAMap != null && startPoint != null && endPoint != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }
}
