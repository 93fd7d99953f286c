/*
 * Runs SplashActivity.onNeedsPermission only once seven runtime permissions are granted.
 * onNeedsPermissionWithPermissionCheck calls it at once when all of them are held, and otherwise
 * requests them under request code 3. onRequestPermissionsResult, which the activity forwards to,
 * then calls onNeedsPermission when every result is a grant. Otherwise it calls onFaild when the
 * system would still show a rationale, and onNever when it would not.
 */
package com.jalvibex.passenger.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_ONNEEDSPERMISSION = 3;

  /**
   * The same array is used for both the check and the request, so lacking any one permission
   * re-requests all seven.
   */
  private static final String[] PERMISSION_ONNEEDSPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void onNeedsPermissionWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONNEEDSPERMISSION)) {
      target.onNeedsPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_ONNEEDSPERMISSION, REQUEST_ONNEEDSPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_ONNEEDSPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onNeedsPermission();
      } else {
        // A denial the system would still explain counts as an ordinary denial; when no rationale
        // is offered, the denial is treated as never-ask-again.
        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONNEEDSPERMISSION)) {
          target.onFaild();
        } else {
          target.onNever();
        }
      }
      break;
      default:
      break;
    }
  }
}
