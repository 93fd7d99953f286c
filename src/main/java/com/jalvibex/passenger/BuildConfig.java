package com.jalvibex.passenger;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.jalvibex.passenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qq";
  public static final int VERSION_CODE = 108;
  public static final String VERSION_NAME = "6.5.2";
  public static final String APP_MODE = "Release";
  public static final String Api_Host = "https://api.prod.carpool.example";
  public static final String TCP_HOST = "socket.prod.carpool.example";
  public static final int TCP_PORT = 50002;
  public static final String WX_APPID = "YOUR_WX_APPID";
  public static final boolean LOG_DEBUG = false;
}
