/*
 * OkHttp interceptor that logs each request's method, URL, headers and body text, then passes the
 * request on unchanged. It then logs the response URL, up to 1 MiB of the body read through
 * peekBody, the elapsed time and the headers. Output longer than 1984 characters is split into
 * chunks.
 */
package com.jalvibex.passenger.presenter.net;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String rsp = null;
        // The body is written into a local buffer only to read it as text. With no body, rsp stays
        // null and the log prints "null".
        if(requestBody != null){
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);

            Charset charset = UTF8;
            MediaType contentType  = requestBody.contentType();
            if(contentType != null){
                // charset(UTF8) returns the declared charset of the content type, or UTF-8 when
                // none is declared.
                charset = contentType.charset(UTF8);
            }
            if(charset != null){
                rsp = requestBuffer.readString(charset);
            }
        }

        //打印请求信息
        long t1 = System.nanoTime();
        Log.e("http_request--->", String.format(Locale.CHINA,"发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s",
                request.method(),
                request.url(),
                request.headers(),
                rsp));

        Response response = chain.proceed(request);
        // t2 - t1 spans the whole downstream chain. Dividing the nanoseconds by 1e6 gives
        // milliseconds, so 2,500,000 ns prints as 2.5ms.
        long t2 = System.nanoTime();

        //回应的json格式
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        //打印响应时间以及响应数据
        String  result = String.format(Locale.CHINA,"接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                response.request().url(),
                responseBody.string(),
                (t2 - t1) / 1e6d,
                response.headers());
        //分行打印json
        while (result.length() > 1984) {
        // Each pass logs the first 1984 characters and drops them. For example, a 5000-character
        // result logs 1984, then 1984, then the remaining 1032 after the loop.
        String  logStr = result.substring(0, 1984);
            Log.e("http_response--->", logStr);
            result = result.substring(1984);
        }
// 打印剩余日志
        Log.e("http_response--->", result);

        return response;
    }
}
