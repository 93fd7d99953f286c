// Stand-in for AMap's com.amap.api.location.AMapLocationClient (location SDK; a device service).
// Once started it reports a fix through onLocationChanged on the main looper, and again every interval
// unless once-only, until stopLocation/onDestroy. The fix is the system property amap.location:
//   latitude,longitude,province,city,adcode,POI name,AOI name,address   (fields may be empty;
//   the address is the rest of the line), e.g.
//   34.753525,113.669105,河南省,郑州市,410103,二七纪念塔,,河南省郑州市二七区二七广场
// which is also the default. The error code is always 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    static final String DEFAULT_FIX = "34.753525,113.669105,河南省,郑州市,410103,二七纪念塔,,河南省郑州市二七区二七广场";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(System.getProperty("amap.location", DEFAULT_FIX).split(",", 8)));
            }
            if (!option.isOnceLocation()) {
                main.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
