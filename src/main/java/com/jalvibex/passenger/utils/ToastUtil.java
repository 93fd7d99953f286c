/*
 * Shows short toasts through the application context. Called off the main thread, the method posts
 * itself to the main looper, where it runs again and takes the direct branch.
 */
package com.jalvibex.passenger.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jalvibex.passenger.application.MyApplication;

public class ToastUtil {
    /** Shows a short toast; callable from any thread. */
    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
