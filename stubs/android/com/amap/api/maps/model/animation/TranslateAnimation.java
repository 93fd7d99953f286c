// Stand-in for AMap's com.amap.api.maps.model.animation.TranslateAnimation (3D map SDK).
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    public TranslateAnimation(LatLng target) {
    }
}
