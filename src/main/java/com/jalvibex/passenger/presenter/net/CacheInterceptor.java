package com.jalvibex.passenger.presenter.net;

import com.braritix.msrlib.utils.NetWorkUtils;
import com.jalvibex.passenger.application.MyApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //设置缓存策略
            Request request = chain.request();
            if (!NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)//设置只取缓存
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is checked again after proceed, so this branch reflects the state when
            // the response returns, not when the request left.
            if (NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
                //有网络的时候，设置缓存超时时间1分钟
                int maxAge = 60;
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();
            } else {
                //无网络的时候，设置缓存超时为28天
                int maxStale = 60 * 60 * 24 * 28;
                // max-stale is 60*60*24*28 = 2,419,200 seconds, which is 28 days.
                response = response.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
         return response;
    }
}
