/*
 * Formats and rounds values to two decimals.
 */
package com.braritix.msrlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class NumberFormatUtils {

    /** Two decimals, e.g. 3.14159 gives "3.14". */
    public static String format(double value) {
        // Locale.US keeps '.' as the separator on any device locale.
        return String.format(Locale.US, "%.2f", value);
    }

    /** Rounded half-up to two decimals. */
    public static double rounds(double value) {
        // valueOf goes through the double's decimal string, so 2.675 rounds up to 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
