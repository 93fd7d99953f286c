package com.jalvibex.passenger.utils;

import java.util.regex.Pattern;

public class RegexpKit {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** A mainland China mobile number: 11 digits starting 13-19. */
    public static boolean verifyMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
