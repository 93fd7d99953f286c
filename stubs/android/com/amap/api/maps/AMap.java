// Stand-in for AMap's com.amap.api.maps.AMap (3D map SDK): draws nothing; keeps the camera and the
// listeners the screens give it. Moving the camera updates it and
// calls the camera listener on the main looper; the map counts as loaded once its MapView is attached
// to a window; enabling my-location takes one fix from the AMapLocationClient stand-in.
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;


/**
 * Unlike the real AMap, this stub keeps no shapes or style, so nothing it is given is ever drawn
 * or restyled; only camera moves and location fixes reach the listeners.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    final MapView view;
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private float maxZoom = 19;
    private boolean loaded;
    private AMapLocationClient locationClient;
    private OnCameraChangeListener cameraListener;
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationListener;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    /**
     * The options are ignored here and the Polyline keeps nothing, whereas the real AMap draws a
     * line through the given points.
     */
    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon(options);
    }

    /**
     * Empty in this stub, unlike the real AMap, where clear() takes every marker, line and polygon
     * off the map.
     */
    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        LatLngBounds b = update.bounds;
        LatLng target = b != null ? new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2)
                : update.target != null ? update.target : camera.target;
        float zoom = b != null ? fitZoom(b, update.padding) : update.zoom != null ? update.zoom : camera.zoom;
        CameraPosition position = camera = new CameraPosition(target, Math.max(3, Math.min(maxZoom, zoom)));
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChange(position);
                cameraListener.onCameraChangeFinish(position);
            }
        });
    }

    /** The zoom at which the bounds fill the view less the padding; the current zoom before layout. */
    private float fitZoom(LatLngBounds b, int padding) {
        double w = Projection.x(b.northeast.longitude) - Projection.x(b.southwest.longitude);
        double h = Projection.y(b.southwest.latitude) - Projection.y(b.northeast.latitude);
        double fit = Math.min((view.getWidth() - 2 * padding) / (256 * w), (view.getHeight() - 2 * padding) / (256 * h));
        return fit > 0 && !Double.isInfinite(fit) ? (float) (Math.log(fit) / Math.log(2)) : camera.zoom;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    /**
     * The style is dropped here, so its type and interval change nothing, and setMyLocationEnabled
     * always asks for a single fix.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(fix -> {
                Location location = new Location(fix);
                Bundle extras = new Bundle();
                extras.putInt(MyLocationStyle.ERROR_CODE, fix.getErrorCode());
                location.setExtras(extras);
                if (myLocationListener != null) {
                    myLocationListener.onMyLocationChange(location);
                }
            });
            locationClient.startLocation();
        } else if (!enabled && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    void loaded() {
        if (!loaded) {
            loaded = true;
            main.post(() -> {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            });
        }
    }
}
