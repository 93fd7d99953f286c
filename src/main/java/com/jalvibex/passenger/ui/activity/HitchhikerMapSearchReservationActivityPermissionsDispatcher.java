/*
 * Gates the reservation search screen's location work behind four permissions.
 * NeedLocatonPermissionWithPermissionCheck calls NeedLocatonPermission straight away when all four
 * are held and otherwise requests them with code 6. The activity must forward the results to
 * onRequestPermissionsResult.
 */
package com.jalvibex.passenger.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HitchhikerMapSearchReservationActivityPermissionsDispatcher {
  private static final int REQUEST_NEEDLOCATONPERMISSION = 6;

  private static final String[] PERMISSION_NEEDLOCATONPERMISSION = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private HitchhikerMapSearchReservationActivityPermissionsDispatcher() {
  }

  static void NeedLocatonPermissionWithPermissionCheck(HitchhikerMapSearchReservationActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDLOCATONPERMISSION)) {
      target.NeedLocatonPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDLOCATONPERMISSION, REQUEST_NEEDLOCATONPERMISSION);
    }
  }

  static void onRequestPermissionsResult(HitchhikerMapSearchReservationActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      // Results with any other code go to default and do nothing. If all are granted the work runs
      // through NeedLocatonPermission; a denial with no rationale to show calls OnNeverAsk, and a
      // plain denial does nothing.
      case REQUEST_NEEDLOCATONPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.NeedLocatonPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDLOCATONPERMISSION)) {
        target.OnNeverAsk();
      }
      break;
      default:
      break;
    }
  }
}
