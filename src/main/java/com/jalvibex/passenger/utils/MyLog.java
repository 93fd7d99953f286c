/*
 * Writes error-level log lines; a null message is logged as the text "null" instead of being
 * passed on.
 */
package com.jalvibex.passenger.utils;

import android.util.Log;

public class MyLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
