/*
 * Runs the activity's location work only once its four permissions are granted.
 * NeedLocationPermissionWithPermissionCheck calls NeedLocationPermission at once if all four are
 * held and otherwise requests them. The activity must then pass its permission results to
 * onRequestPermissionsResult.
 */
package com.jalvibex.passenger.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HitchhikerMapSearchActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATIONPERMISSION = 6;

  private static final String[] PERMISSION_NEEDLOCATIONPERMISSION = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private HitchhikerMapSearchActivityPermissionsDispatcher() {
  }

  static void NeedLocationPermissionWithPermissionCheck(HitchhikerMapSearchActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
      target.NeedLocationPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATIONPERMISSION, REQUEST_NEEDLOCATIONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(HitchhikerMapSearchActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDLOCATIONPERMISSION:
      // If all are granted, the work runs. A denial with no rationale to show, such as after
      // "don't ask again", calls OnNeverAsk, and any other denial does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.NeedLocationPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATIONPERMISSION)) {
        target.OnNeverAsk();
      }
      break;
      default:
      break;
    }
  }
}
