/*
 * Shared constants: package names of map and chat apps, default request and message codes, cache
 * paths under the app cache directory, and the fixed app type.
 */
package com.jalvibex.passenger.application;

import java.io.File;

public interface Constants {

    public static final String GAODE = "com.autonavi.minimap";    //高德地图包名
    public static final String BAIDU = "com.baidu.BaiduMap";    //百度地图包名

    int INTENT_CODE_IMG_SELECTED_DEFAULT = 0;
    String WECHAT = "com.tencent.mm";//微信包名
    int MESSAGE_TO_DEFAULT = 0;

    /**
     * 系统变量
     */

    public static final String PATH_DATA = MyApplication.getContext()
            .getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * Built on PATH_DATA, so it resolves to the cache directory, then data, then NetCache.
     */
    public static final String PATH_CACHE = Constants.PATH_DATA + "/NetCache";

    AppType APP_TYPE = AppType.MAIN_APP;
}
