// Stand-in for AMap's com.amap.api.maps.model.animation.Animation (3D map SDK): nothing is drawn, so nothing is kept.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
