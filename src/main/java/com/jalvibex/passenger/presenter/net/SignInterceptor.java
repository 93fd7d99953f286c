/*
 * OkHttp interceptor that signs each outgoing request and rewrites the reply. It collects GET
 * query or POST form parameters into a sorted map, adds Token, Time and Version, joins them as
 * name=value&…, and md5-hashes that into the X-PK-Sign header alongside the other X-PK headers.
 * After the call, a body that does not start with "{" is AES-decrypted with key material cut from
 * the E-Data response header. The text is then logged in chunks and returned as a new plain-text
 * body.
 */
package com.jalvibex.passenger.presenter.net;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.CommontUtil;
import com.jalvibex.passenger.utils.SMSUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class SignInterceptor implements Interceptor {
    private final Charset UTF8 = Charset.forName("UTF-8");
    String tag = "http_response--->";

    @Override
    public Response intercept( Chain chain) throws IOException {

        // TreeMap keeps keys in ascending order, so the signed string does not depend on parameter
        // order. A repeated name keeps only the last value put.
        Map<String, String> params = new TreeMap<>();

        String m = chain.request().method();
        if ("GET".equalsIgnoreCase(m)) {
            HttpUrl httpUrl = chain.request().url();
            if (httpUrl.querySize() > 0) {
                Set<String> names = httpUrl.queryParameterNames();
                for (String i : names) {
                    String v = httpUrl.queryParameter(i);
                    // A missing or blank value is signed as the literal "Empty", and any other
                    // value is trimmed. A repeated query name contributes only its first value.
                    // The URL itself is unchanged.
                    if (v == null || TextUtils.isEmpty(v.trim())) {
                        v = "Empty";
                    } else {
                        v = v.trim();
                    }
                    params.put(i, v);
                }
            }
        } else if ("POST".equalsIgnoreCase(m)) {
            RequestBody requestBody = chain.request().body();
            if (requestBody instanceof FormBody) {
                FormBody body = ((FormBody) requestBody);
                for (int i = 0; i < body.size(); i++) {

                    // Unlike the GET branch, form values are not trimmed. Only an empty value
                    // becomes "Empty".
                    if (TextUtils.isEmpty(body.value(i))) {
                        params.put(body.name(i), "Empty");
                    } else {
                        params.put(body.name(i), body.value(i));
                    }
                }
            } else if (requestBody instanceof MultipartBody) {

            }
        }

        long timestamp = System.currentTimeMillis();

        // Falls back to "Guest" when no token is cached.
        String tokenId = CacheUtil.getStringData("tokenId", "Guest");

        String times = String.valueOf(timestamp);
        // These three entries overwrite any request parameter with the same name.
        params.put("Token", Objects.requireNonNull(tokenId));
        params.put("Time", times);
        params.put("Version", "220002");

        Set<String> names = params.keySet();
        StringBuilder stringBuilder = new StringBuilder();
        for (String i : names) {
            stringBuilder.append(i);
            stringBuilder.append("=");
            stringBuilder.append(params.get(i));
            stringBuilder.append("&");
        }

        // Drops the trailing "&". The map always holds at least these three entries, so the
        // builder is never empty here.
        String path = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();

        // the last two digits of the timestamp pick the slices mixed into the signed text
        int begin = Integer.parseInt(times.substring(times.length() - 2, times.length() - 1));
        int end = Integer.parseInt(times.substring(times.length() - 1));

        // If times ends in "37", begin is 3 and end is 7, so the hashed text is path chars 3–9,
        // then path, then chars 7–9. Single digits reach at most index 18, and path always
        // contains the Token, Time and Version entries, which makes it longer than that.
        String signature = CommontUtil.md5(path.substring(begin, begin + end) + path + path.substring(end, end + begin));

        Request.Builder builder = chain.request().newBuilder();

        builder.addHeader("X-PK-App", "A01");
        // The header carries the same token value that was signed, including the "Guest" default.
        builder.addHeader("X-PK-Token", tokenId);
        builder.addHeader("X-PK-Time", times);
        builder.addHeader("X-PK-Version", "220002");
        builder.addHeader("X-PK-Sign", signature);

        builder.addHeader("X-PK-Client", SMSUtil.getDeviceInfo());

        //对返回结果处理


        okhttp3.Response response = chain.proceed(builder.build());

        String n = response.header("n");

        if (n != null && !TextUtils.isEmpty(n)) {

            if (!TextUtils.isEmpty(n.trim())) {
            }
        }


        long response_start = System.nanoTime();


        // string() reads the whole body into memory and consumes it, which is why a new body is
        // built below.
        String json = Objects.requireNonNull(response.body()).string();

        String e = response.header("E-Data");

        // Only bodies that are not a JSON object are decrypted. If E-Data is missing or too short,
        // the exception is swallowed and the raw text is kept.
        if (!json.startsWith("{")) {
            try {
                // The key is chars 2–17 of the reversed header, and the IV is chars 4–19 of the
                // header as sent, 16 characters each.
                String salt = StringUtils.reverse(e).substring(2, 18);
                String rawKey = e.substring(4, 20);
                json = decrypt(salt, rawKey, json);
            } catch (Exception ignored) {
            }
        }


        long received_end = System.nanoTime();


        int MAX_LOG_LENGTH = 2001;
        // Each log call carries at most 2001 minus the tag length characters, so long bodies span
        // several log lines.
        int response_charLeg = MAX_LOG_LENGTH - tag.length();

        String responseString = json;

        while (responseString.length() > response_charLeg) {
            Log.e(tag, responseString.substring(0, response_charLeg));
            responseString = responseString.substring(response_charLeg);
        }

        Log.e(tag, responseString);

        // The media type is always text/plain, whatever the server sent.
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), json);

        Response responseNew = response.newBuilder().body(body).build();
        responseNew.close();
        return responseNew;
    }

    /**
     * Uses salt's UTF-8 bytes as the AES key and rawKey's as the CBC IV, and expects data as
     * Base64 text. On any error it logs and returns the fixed string "{code:-1}" instead of
     * throwing.
     */
    private static String decrypt(String salt, String rawKey, String data) {

        try {
            IvParameterSpec spec = new IvParameterSpec(rawKey.getBytes(StandardCharsets.UTF_8));

            SecretKeySpec key = new SecretKeySpec(salt.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key, spec);

            byte[] decode = Base64.decode(data, Base64.DEFAULT);
            byte[] original = cipher.doFinal(decode);

            // Decodes the plaintext bytes with the platform default charset.
            return new String(original);

        } catch (Exception e) {
            Log.e("http_", e.getMessage(), e);
            return "{code:-1}";
        }
    }


}
