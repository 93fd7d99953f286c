/*
 * Draws a driving route on an AMap map as one textured polyline, with driver start and end markers
 * and two people markers at the first two through points, and offers spherical distance and
 * interpolation helpers. addToMap builds fresh polyline options, walks every point of every
 * DrivePath step, and picks a texture per point from the via-point arrival steps. It then replaces
 * old markers with new ones and hands the line to the parent overlay. Marker fields are shared
 * with MyRouteOverlay, so removeFromMap undoes the markers added here. Call setRouteWidth before
 * addToMap for a new width to take effect.
 */
package com.jalvibex.passenger.overlay;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

public class MyDrivingRouteOverlay extends MyRouteOverlay {

    private DrivePath drivePath;
    private PolylineOptions mPolylineOptions;
    Context context;
    private List<LatLonPoint> throughPointList;
    private List<View> throughViews;
    /**
     * Markers created by addThroughPointMarker, kept so later visibility changes and removeFromMap
     * can reach them.
     */
    private List<Marker> throughPointMarkerList = new ArrayList<Marker>();
    /**
     * Read when through-point markers are created, so a value set before they are added still
     * applies.
     */
    private boolean throughPointMarkerVisible = true;

    private DriveStep currentStep;
    private DriveStep startStep;

    private boolean isColorfulline = true;
    /**
     * A width of 0 makes addToMap return without drawing.
     */
    private float mWidth = 45;

    /**
     * Fixed texture palette: position 0 is dingwei_custtexture and position 1 is map_alr_night01;
     * texIndexList refers to these positions.
     */
    List<BitmapDescriptor> texTuresList = new ArrayList<>();
/**
 * One texture index per step point, rebuilt on each addToMap call.
 */
List<Integer> texIndexList = new ArrayList<>();
    public MyDrivingRouteOverlay(Context context, AMap amap, DrivePath path,
                                 LatLonPoint start, LatLonPoint end, List<LatLonPoint> list, List<Integer> colorList, List<View> throughViews) {
        super(context);
        this.context = context;
        this.mAMap = amap;
        this.drivePath = path;
        // startPoint, endPoint and mAMap are fields of MyRouteOverlay; AMapUtil converts the
        // service-layer LatLonPoint into the map's LatLng.
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = list;
        this.throughViews = throughViews;

        // Cleared first so the list holds exactly the two textures added below, matching the
        // indices 0 and 1 written into texIndexList.
        texTuresList.clear();

        texTuresList.add(BitmapDescriptorFactory.fromResource(R.drawable.dingwei_custtexture));
        texTuresList.add(BitmapDescriptorFactory.fromResource(R.drawable.map_alr_night01));

    }

    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    @Override
    public float getRouteWidth() {
        return mWidth;
    }

    public void setRouteWidth(float width) {
        mWidth = width;
    }



    public void addToMap(int phoneWidth, int failMarkerWidth,String information) {
        // Runs before the null checks, so even an early return replaces the previous options with
        // fresh, empty ones.
        initPolylineOptions(information);
        try {
            if (mAMap == null) {
                return;
            }
            if (mWidth == 0 || drivePath == null) {
                return;
            }
            List<DriveStep> drivePaths = drivePath.getSteps();
            mPolylineOptions.add(startPoint);


            boolean isStart = false;
            int passCount = 0;
            // Reset on each call so a second addToMap on the same overlay starts via-point
            // tracking from scratch.
            startStep = null;
            texIndexList = new ArrayList<>();

            // The first step whose assistant action is the via-point arrival text sets startStep,
            // sets isStart and raises passCount to 1. Later points of that same step reach the
            // second branch but change nothing, because startStep matches. The next different
            // arrival step clears isStart. A third arrival step restarts tracking with passCount
            // 2, which the passCount<2 test rejects. Example: steps A, B(arrival), C, D(arrival),
            // E give index 1 for A, 0 for B and C, and 1 for D and E.
            for (DriveStep currentRouteSegment : drivePaths) {
                for (LatLonPoint point : currentRouteSegment.getPolyline()) {

                    mPolylineOptions.add(convertToLatLng(point));
                    // the segment between the first and second via point uses texture 0
                    if(currentRouteSegment.getAssistantAction().equals("到达途经地")&&!isStart){
                        if(startStep==null){
                            startStep = currentRouteSegment;

                            isStart = true;
                            Log.e("drivingroute", "addToMap: 到达第一个途径点"+isStart );
                            passCount++;
                        }

                    }else if(currentRouteSegment.getAssistantAction().equals("到达途经地")&&isStart) {

                        if(startStep!=null&&startStep!=currentRouteSegment){
                            startStep = null;
                            isStart = false;
                            Log.e("drivingroute", "addToMap: 到达第二个途径点"+isStart );
                        }

                    }

                    if(isStart&&passCount<2){
                        texIndexList.add(0);


                    }else{

                        texIndexList.add(1);

                    }

                }

            }

            mPolylineOptions.add(endPoint);

            mPolylineOptions.setCustomTextureList(texTuresList);
            mPolylineOptions.setCustomTextureIndex(texIndexList);

            // Markers from an earlier addToMap are removed before new ones are created, so
            // redrawing does not stack duplicates.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;

            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;

            }
            if (startPeopleMarker != null) {
                startPeopleMarker.remove();
                startPeopleMarker = null;

            }
            if (endPeopleMarker != null) {
                endPeopleMarker.remove();
                endPeopleMarker = null;

            }

            // Markers are placed first, then the polyline goes to the parent's addPolyLine through
            // showPolyline.
            addStartAndEndMarker(phoneWidth, failMarkerWidth);
            showPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void addStartAndEndMarker(int phoneWidth, int failMarkerWidth) {
        // Needs throughPointList to hold at least two points: index 0 gets the people_start icon
        // and index 1 the people_end icon. With fewer points this throws, and under addToMap the
        // catch there swallows it, so no end marker is placed. The camera centres on the start
        // point at the parent's getShowRouteZoom level.
        startMarker = mAMap.addMarker((new MarkerOptions())
                .position(startPoint).icon(getStartBitmapDescriptor(R.mipmap.driver_start)));


        startPeopleMarker = mAMap.addMarker((new MarkerOptions())
                .position(AMapUtil.convertToLatLng(throughPointList.get(0))).icon(getStartBitmapDescriptor(R.mipmap.people_start)));

        endPeopleMarker = mAMap.addMarker((new MarkerOptions())
                .position(AMapUtil.convertToLatLng(throughPointList.get(1))).icon(getEndBitmapDescriptor(R.mipmap.people_end)));
        endMarker = mAMap.addMarker((new MarkerOptions())
                .position(endPoint).icon(getEndBitmapDescriptor(R.mipmap.driver_end)));
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, getShowRouteZoom()));

    }

    /**
     * Builds new options on each call so points never accumulate across redraws; the width is read
     * at this moment.
     */
    private void initPolylineOptions(String information) {

        mPolylineOptions = null;

        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(getRouteWidth());

    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    public LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    @SuppressWarnings("unused")
    private void addDrivingStationMarkers(DriveStep driveStep, LatLng position) {
        addStationMarker(new MarkerOptions()
                .position(position)
                .title("方向:" + driveStep.getAction() + "\n道路:"
                        + driveStep.getRoad())
                .snippet(driveStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(getDriveBitmapDescriptor()));
    }

    @Override
    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(startPoint.latitude, startPoint.longitude));
        builder.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (throughPointList != null && throughPointList.size() > 0){
            for (int i = 0; i < throughPointList.size(); i++) {
                builder.include(new LatLng(throughPointList.get(i).getLatitude(),
                        throughPointList.get(i).getLongitude()));
            }
        }
        return builder.build();
    }

    /**
     * Stores the flag for markers added later and applies it to those already on the map; errors
     * are logged, not thrown.
     */
    public void setThroughPointIconVisibility(boolean visible) {
        try {
            throughPointMarkerVisible = visible;
            if (throughPointMarkerList != null
                    && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    throughPointMarkerList.get(i).setVisible(visible);
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each non-null through point gets a marker whose icon is rendered from the view at the same
     * index, so throughViews must be at least as long as throughPointList. Null points are
     * skipped, but the index still advances, which keeps points and views paired.
     */
    private void addThroughPointMarker(List<View>throughViews) {
        if (throughPointList != null && throughPointList.size() > 0) {
            for (int i = 0; i < throughPointList.size(); i++) {
                LatLonPoint throughPoint = throughPointList.get(i);
                if (throughPoint != null) {
                    Marker throughPointMarker = mAMap.addMarker((new MarkerOptions())
                            .position(
                                    new LatLng(throughPoint.getLatitude(),
                                            throughPoint.getLongitude()))
                            .visible(throughPointMarkerVisible).title("")
                    );

                    throughPointMarker.setIcon(BitmapDescriptorFactory.fromView(throughViews.get(i)));
                    throughPointMarkerList.add(throughPointMarker);
                }
            }
        }
    }

    private BitmapDescriptor getThroughPointBitDes() {
        return BitmapDescriptorFactory.fromResource(R.drawable.amap_through);
    }

    public static int calculateDistance(LatLng latLng1, LatLng latLng2) {
        return calculateDistance(latLng1.longitude, latLng1.latitude, latLng2.longitude,  latLng2.latitude);
    }

    // great-circle distance in meters, derived from the chord between the two points
    public static int calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // 0.01745329251994329 is π/180, converting degrees to radians.
        double radLon1 = lon1 * 0.01745329251994329;
        double radLat1 = lat1 * 0.01745329251994329;
        double radLon2 = lon2 * 0.01745329251994329;
        double radLat2 = 0.01745329251994329 * lat2;
        double sinLon1 = Math.sin(radLon1);
        double sinLat1 = Math.sin(radLat1);
        double cosLon1 = Math.cos(radLon1);
        double cosLat1 = Math.cos(radLat1);
        double sinLon2 = Math.sin(radLon2);
        double sinLat2 = Math.sin(radLat2);
        double cosLon2 = Math.cos(radLon2);
        double cosLat2 = Math.cos(radLat2);
        // Each point is placed on the unit sphere as (cosLat·cosLon, cosLat·sinLon, sinLat), so
        // chord is their difference vector and its length is the straight-line distance c.
        double[] chord = {cosLon1 * cosLat1 - cosLon2 * cosLat2, cosLat1 * sinLon1 - cosLat2 * sinLon2, sinLat1 - sinLat2};
        // The central angle is 2·asin(c/2), so the constant acts as twice the sphere radius in
        // meters; the cast truncates toward zero. Example: two points one degree of latitude apart
        // on a meridian give c ≈ 0.017453, asin(c/2) ≈ 0.0087266, and a result of 111194.
        return (int) (Math.asin(Math.sqrt(chord[0] * chord[0] + chord[1] * chord[1] + chord[2] * chord[2]) / 2.0) * 1.27420015798544E07);
    }

    /**
     * Returns the point len meters from a toward b by linear interpolation in degrees, with k =
     * len / distance. Example: a 1000 m segment with len 250 gives k = 0.25, a quarter of each
     * coordinate difference. A len beyond the distance extrapolates past b, and coincident points
     * give a distance of 0, which makes k infinite or NaN.
     */
    public static LatLng getPointForDis(LatLng aLatLng, LatLng bLatLng,double len) {
        double all = calculateDistance(aLatLng,bLatLng);
        double k = len/all;

        double x = aLatLng.latitude+k*(bLatLng.latitude-aLatLng.latitude);
        double y = aLatLng.longitude+k*(bLatLng.longitude-aLatLng.longitude);

        LatLng resultLatlng = new LatLng(x,y);


        return resultLatlng;
    }
    @Override
    public void removeFromMap() {
        try {
            super.removeFromMap();
            if (throughPointMarkerList != null
                    && throughPointMarkerList.size() > 0) {
                for (int i = 0; i < throughPointMarkerList.size(); i++) {
                    (throughPointMarkerList.get(i)).remove();
                }
                throughPointMarkerList.clear();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
