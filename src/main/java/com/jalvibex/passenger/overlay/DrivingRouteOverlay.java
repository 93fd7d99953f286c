package com.jalvibex.passenger.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jalvibex.passenger.utils.AMapUtil;

import java.util.List;

/**
 * Draws a driving path as one line from the start through every step point to the end, with start
 * and end markers.
 */
public class DrivingRouteOverlay extends MyRouteOverlay {
    private DrivePath drivePath;
    private List<LatLonPoint> throughPointList;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        mAMap = amap;
        drivePath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    /**
     * Colouring the line by traffic needs live traffic data, which there is none of here: the line
     * keeps one colour.
     */
    public void setIsColorfulline(boolean isColorfulline) {
    }

    public void addToMap() {
        if (mAMap == null || drivePath == null) {
            return;
        }
        PolylineOptions options = new PolylineOptions().width(getRouteWidth());
        options.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                options.add(AMapUtil.convertToLatLng(point));
            }
        }
        options.add(endPoint);
        addStartAndEndMarker(0, 0);
        addPolyLine(options);
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        return builder.build();
    }
}
