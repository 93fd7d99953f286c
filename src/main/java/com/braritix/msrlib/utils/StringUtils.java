package com.braritix.msrlib.utils;

public class StringUtils {

    /** A price as shown to the user, two decimals. */
    public static String getPrice(double price) {
        return NumberFormatUtils.format(price);
    }
}
