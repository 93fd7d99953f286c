// Stand-in for AMap's com.amap.api.services.core.AMapException (search SDK): the result code constant.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
