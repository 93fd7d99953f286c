// Stand-in for AMap's com.amap.api.maps.UiSettings (3D map SDK): which map controls show.
package com.amap.api.maps;

public final class UiSettings {
    /** Nothing is drawn: no controls to show or hide. */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
