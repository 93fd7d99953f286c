/*
 * Lazily created, shared holder of the app's OkHttpClient and its Retrofit-built ApiHost service,
 * reached through getInstance from RxPresenter.attachView. Construction builds a 50 MiB disk cache
 * under Constants.PATH_CACHE and installs SignInterceptor plus an inline connectivity-aware cache
 * interceptor. It also fixes the timeouts and a direct connection, and only then creates the
 * Retrofit service, which needs the finished client. Responses pass through
 * ResponseConverterFactory, and calls are adapted to RxJava 2 types.
 */
package com.jalvibex.passenger.presenter.net;

import com.braritix.msrlib.utils.NetWorkUtils;
import com.jalvibex.passenger.ApiHost;
import com.jalvibex.passenger.application.Constants;
import com.jalvibex.passenger.application.MyApplication;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    private OkHttpClient okHttpClient;   //okhttp
    private ApiHost apis;
    private static RetrofitHelper helper;

    public   ApiHost  getApis(){
        return apis;
    }

    public static RetrofitHelper getInstance() {
        // The first call builds the helper and its client; later calls return the stored instance.
        if (helper == null) {
            synchronized (RetrofitHelper.class) {
                helper = new RetrofitHelper();
            }
        }
        return helper;
    }
    private RetrofitHelper() {
        init();
    }
    private void init() {
        // 初始化okhttp、拦截器设置、超时时间等 ....
        OkHttpClient.Builder builder = new OkHttpClient.Builder();


        //设置了缓存的文件目录,和大小。
        MyApplication.getInstance();
        File httpCacheDirectory=new File(Constants.PATH_CACHE);
        // 50*1024*1024 = 52,428,800 bytes is the size cap of the cache.
        Cache cache=new Cache(httpCacheDirectory,50*1024*1024);
        Interceptor cacheInterceptor  = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // FORCE_CACHE makes offline requests answerable only from the cache. OkHttp
                // returns a 504 response when nothing usable is cached.
                if (!NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)//设置只取缓存
                            .build();
                }

                Response response = chain.proceed(request);
                // This inline interceptor differs from CacheInterceptor only in its offline
                // max-stale: 60*60*24*1 = 86,400 seconds, one day instead of 28.
                if (NetWorkUtils.isNetworkConnected(MyApplication.getContext())) {
                    //有网络的时候，设置缓存超时时间1分钟
                    int maxAge = 60*1;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //无网络的时候，设置缓存超时为1天
                    int maxStale = 60 * 60 * 24 * 1;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };

        SignInterceptor signInterceptor = new SignInterceptor();
        // Application interceptors run in the order they are added, so SignInterceptor sees each
        // request before the cache interceptor does.
        builder.addInterceptor(signInterceptor);
        builder.addInterceptor(cacheInterceptor);
        builder.cache(cache);
        // 设置代理
        builder.proxy(Proxy.NO_PROXY);
        //设置超时
        builder.connectTimeout(15, TimeUnit.SECONDS);
        // Reads may wait 25 seconds and writes 60, against a 15-second connect limit. Exceeding
        // any of them surfaces as a SocketTimeoutException in the subscribers' onError.
        builder.readTimeout(25, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        okHttpClient= builder.build();

        // Must follow build(), because getLmjApiService reads okHttpClient, which is null before
        // this point.
        apis=   getLmjApiService();
    }
    /**
     * 获取自定义的 APIService
     */
    private ApiHost getLmjApiService(){ // 获取 服务器 数据API
        // The base URL comes from the api.host system property and falls back to a fixed default
        // when that property is unset.
        return  new Retrofit.Builder()
                .baseUrl(System.getProperty("api.host", "https://api.carpool.example"))
                .client(okHttpClient)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())   //添加适配器
                .build()
                .create(ApiHost.class);
    }
    public OkHttpClient getOkHttpClient(){
        return  okHttpClient;
    }
}
