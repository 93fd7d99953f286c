/*
 * Unrelated static helpers: an MD5 hex string, a permission check, an installed-app check through
 * the application context, and a coordinate conversion between the two map systems named on that
 * method.
 */
package com.jalvibex.passenger.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.jalvibex.passenger.application.MyApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommontUtil {

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String text) {
        try {
            // StandardCharsets avoids a checked encoding exception. Every Java platform must
            // provide MD5, so its absence is rethrown unchecked.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 and %02x pads it. Each byte becomes
                // two characters, so the result is always 32 long.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when any of the permissions is not granted. */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first permission that is not granted; an empty array gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInstalled(String packageName) {
        return com.braritix.msrlib.utils.SMSUtil.isAppInstalled(MyApplication.getContext(), packageName);
    }

    /** GCJ-02 (AMap) to BD-09 (Baidu); returns {lat, lng}. */
    public static double[] gaoDeToBaidu(double lat, double lng) {
        double xPi = Math.PI * 3000.0 / 180.0;
        // Works in polar form: z is the radius and theta the angle of the point (lng, lat), each
        // nudged by a small sine or cosine term. The result is then shifted by fixed offsets, and
        // the array holds latitude first.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
