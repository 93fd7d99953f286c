// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (location SDK): of the settings
// only once-only and the interval change what the AMapLocationClient stand-in does.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private boolean onceLocation;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { return this; }

    public void setWifiActiveScan(boolean scan) { }

    public AMapLocationClientOption setMockEnable(boolean enable) { return this; }

    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }

    public boolean isOnceLocation() { return onceLocation; }

    public long getInterval() { return interval; }
}
