// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (3D map SDK).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Arguments are ignored here, unlike the real factory.
 */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
