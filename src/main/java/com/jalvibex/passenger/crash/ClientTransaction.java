/*
 * Supplies an activity-token accessor that returns null on every call.
 */
package com.jalvibex.passenger.crash;

import android.os.IBinder;

public class ClientTransaction {

    public IBinder getActivityToken() {
         return null;
    }

}
