/*
 * Gathers small device and app facts for requests and checks: a single-line device description,
 * the installed version name, a phone-number check that defers to RegexpKit, and whether WeChat is
 * installed.
 */
package com.jalvibex.passenger.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalvibex.passenger.BuildConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SMSUtil {

    /** "Android <release>; <maker> <model>", ASCII only so it can go in a header. */
    public static String getDeviceInfo() {
        String info = "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
        // Every character outside printable ASCII (0x20 to 0x7E) is dropped, so a model name that
        // mixes Latin and non-Latin letters keeps only its Latin letters, digits and spaces.
        return info.replaceAll("[^\\x20-\\x7E]", "");
    }

    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Falls back to "1.0" both when the package declares no version name and when the
            // lookup of the app's own package fails.
            return name == null ? "1.0" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }

    public static boolean isPhoneLegal(String phone) {
        return RegexpKit.verifyMobile(phone);
    }

    public static boolean isWxAppInstalledAndSupported(Context context, String packageName) {
        // The check goes through an API object built with the build's WeChat app id and reports
        // only whether the WeChat app is installed.
        return WXAPIFactory.createWXAPI(context, BuildConfig.WX_APPID).isWXAppInstalled();
    }
}
