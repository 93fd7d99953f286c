// Not an AMap class: the place list of the AMap search stand-in (PoiSearch, GeocodeSearch), read from
// the classpath resource /amap-places.tsv, else from stubs/android/amap-places.tsv under the working
// directory, and what the stand-in's searches share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** The code a query that finds nothing is answered with. */
    public static final int NOT_FOUND = 1900;
    /** Columns: 0 id, 1 name, 2 type, 3 address, 4 lng, 5 lat, 6 province, 7 city, 8 citycode, 9 district, 10 township, 11 adcode. */
    public static final List<String[]> ALL = load();

    private static List<String[]> load() {
        List<String[]> rows = new ArrayList<>();
        InputStream resource = Places.class.getResourceAsStream("/amap-places.tsv");
        try (InputStream in = resource != null ? resource : new FileInputStream("stubs/android/amap-places.tsv");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException("amap-places.tsv", e);
        }
        return rows;
    }

    /** Delivers a search result the way AMap does: later, on the main thread. */
    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public static LatLonPoint point(String[] p) {
        return new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[4]));
    }

    public static PoiItem poi(String[] p) {
        return new PoiItem(p[0], point(p), p[1], p[3], p[7], p[9], p[11]);
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /** city: empty for everywhere, or a city name (with or without 市), a citycode or an adcode. */
    public static boolean inCity(String[] p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return p[7].equals(c) || p[7].equals(c + "市") || p[8].equals(c)
                || c.matches("\\d{6}") && p[11].startsWith(c.endsWith("00") ? c.substring(0, 4) : c);
    }
}
