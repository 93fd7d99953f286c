package com.braritix.msrlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class CommonUtils {

    /** Disables the view for a second so a second tap does nothing. */
    public static void voidDoubleClick(final View v) {
        v.setEnabled(false);
        v.postDelayed(() -> v.setEnabled(true), 1000);
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
