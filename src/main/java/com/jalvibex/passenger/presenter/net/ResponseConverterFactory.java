/*
 * Retrofit converter factory that parses each reply into a JsonObject, checks its code only for
 * envelope types, then maps the same tree to the requested type.
 */
package com.jalvibex.passenger.presenter.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.jalvibex.passenger.base.HttpResultBean;
import com.jalvibex.passenger.base.HttpResultListBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads replies with Gson. A non-zero code in an HttpResultBean/HttpResultListBean envelope becomes a
 * ResultException; whole-response beans are returned whatever their code, their presenters check it.
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(type);
        // Decided once per type; a generic envelope such as HttpResultBean of some bean still
        // matches through its raw class.
        boolean envelope = raw == HttpResultBean.class || raw == HttpResultListBean.class;
        return body -> {
            try {
                JsonObject json = gson.fromJson(body.string(), JsonObject.class);
                // Gson returns null for an empty body, which is turned into a syntax error instead
                // of a null result.
                if (json == null) throw new JsonSyntaxException("empty reply");
                JsonElement code = json.get("code"), msg = json.get("msg");
                // A missing code passes as success. For example, code 0 returns the bean, and code
                // 3 with msg "x" throws ResultException with code 3 and message "x".
                if (envelope && code != null && code.getAsInt() != 0) {
                    throw new ResultException(code.getAsInt(), msg == null || msg.isJsonNull() ? "错误 " + code : msg.getAsString());
                }
                return gson.fromJson(json, type);
            } finally {
                // The body is closed on every path, including when parsing or the code check
                // throws.
                body.close();
            }
        };
    }
}
