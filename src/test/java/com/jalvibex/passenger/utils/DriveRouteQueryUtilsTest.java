package com.jalvibex.passenger.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriveRouteQueryUtilsTest {
    // The driver goes from 郑州站 to 郑州东站; locations are "lng,lat" as the server sends them.
    private static final String DRIVER_START = "113.658310,34.745366", DRIVER_END = "113.778526,34.759633";

    private int rate(String passengerStart, String passengerEnd) {
        int[] rate = {-1};
        new DriveRouteQueryUtils().queryDriving("7", RuntimeEnvironment.getApplication(), DRIVER_START, DRIVER_END,
                passengerStart, passengerEnd, (r, id) -> rate[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return rate[0];
    }

    @Test
    public void tripAlongTheDriversRouteRatesHighAndTripAwayFromItLow() {
        int along = rate("113.688364,34.748933", "113.748472,34.756066");
        int away = rate("113.677860,34.787290", "113.841020,34.526650"); // 河南博物院 -> 新郑机场, across the route
        assertTrue("along " + along, along >= 90);
        assertTrue("away " + away, away > 0 && away < 20);
    }
}
