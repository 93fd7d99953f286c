/*
 * Wraps one shared Gson instance for JSON conversion. List parsing reads an array type, then
 * copies it into a mutable ArrayList, and gives an empty list when Gson yields null. Map parsing
 * builds Map<String, cls> at runtime, so the values become cls objects.
 */
package com.braritix.msrlib.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> GsonToList2(String json, Class<T[]> cls) {
        T[] array = gson.fromJson(json, cls);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    public static <T> Map<String, T> GsonToMaps(String json, Class<T> cls) {
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, cls).getType());
    }
}
