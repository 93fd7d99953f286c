/*
 * Requests a fixed set of eight permissions for LoginActivity under request code 2, and calls
 * permissionSuccess once all of them are held, either at once or after the system result comes
 * back.
 */
package com.jalvibex.passenger.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class LoginActivityPermissionsDispatcher {
    private static final int REQUEST_PERMISSIONSUCCESS = 2;

    private static final String[] PERMISSION_PERMISSIONSUCCESS = new String[]{"android.permission.READ_CALENDAR", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    private LoginActivityPermissionsDispatcher() {
    }

    static void permissionSuccessWithPermissionCheck(@NonNull LoginActivity target) {
        // If every permission is already held, the callback runs at once; otherwise the system
        // prompt appears and its result comes back through onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PERMISSIONSUCCESS)) {
            target.permissionSuccess();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_PERMISSIONSUCCESS, REQUEST_PERMISSIONSUCCESS);
        }
    }

    static void onRequestPermissionsResult(@NonNull LoginActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONSUCCESS:
                // Runs permissionSuccess only when every result is granted; if any is denied,
                // nothing further happens.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.permissionSuccess();
                }
                break;
            default:
                break;
        }
    }
}
