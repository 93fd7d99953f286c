// Stand-in for AMap's com.amap.api.services.route.BusRouteResult (search SDK): only named by the listener; never made here.
package com.amap.api.services.route;

public class BusRouteResult {
}
