// Stand-in for AMap's com.amap.api.maps.model.animation.Animation (3D map SDK): a marker animation's settings.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private Interpolator interpolator;
    private long duration = 250;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
