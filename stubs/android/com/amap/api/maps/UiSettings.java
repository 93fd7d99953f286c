// Stand-in for AMap's com.amap.api.maps.UiSettings (3D map SDK): which map controls show.
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
