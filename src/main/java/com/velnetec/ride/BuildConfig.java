package com.velnetec.ride;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvibex.passenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a_chixiazhu";
  public static final int VERSION_CODE = 680;
  public static final String VERSION_NAME = "6.8.0";
  public static final String Api_Host = "https://api.rideshare.example";
  public static final String Applets_Host_policy = "/privacy/policy?plat=示例出行";
  public static final String Applets_Host_policy_ = "/privacy?plat=示例出行";
  public static final String ALI_REDIRECT_SCHEME = "pkpc";
  public static final String WX_APPID = "YOUR_WX_APP_ID";
  public static final String TCP_HOST = "socket.rideshare.example";
  public static final String Applets_Host = "https://wh5.rideshare.example";
  public static final String APP_MODE = "Release";
  public static final int TCP_PORT = 50002;
  public static final boolean LOG_DEBUG = false;
}
