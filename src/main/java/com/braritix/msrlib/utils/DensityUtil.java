/*
 * Converts dp to whole pixels with the system display density, rounded to nearest.
 */
package com.braritix.msrlib.utils;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
