package com.braritix.msrlib.view;

import android.app.Activity;

/** Closes screens with a transition. */
public class ActivityUtils {

    /** Finishes the activity; anim 0 closes without a transition, any other slides it out. */
    public static void back(Activity activity, int anim) {
        activity.finish();
        if (anim != 0) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }
}
