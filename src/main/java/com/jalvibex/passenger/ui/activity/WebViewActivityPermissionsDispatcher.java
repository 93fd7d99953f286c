/*
 * Routes the web view activity's album and camera actions through Android runtime permissions.
 * Each WithPermissionCheck method runs the action at once if every listed permission is held. If
 * the system says a rationale should be shown, it hands the activity a PermissionRequest whose
 * proceed or cancel decides what happens next. Otherwise it asks the system directly under request
 * code 4 or 5. The activity must forward the system's answer to onRequestPermissionsResult, which
 * uses that code to choose the success, denied or never-ask callback.
 */
package com.jalvibex.passenger.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WebViewActivityPermissionsDispatcher {
    //授权动态管理方式决策类

    private static final String[] PERMISSION_OPENALBUM = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * Request codes 4 and 5 must stay distinct and match the switch cases below, or a system
     * answer would be routed to the wrong action's callbacks.
     */
    private static final int REQUEST_OPENALBUM = 4;

    private static final int REQUEST_OPENCAMERA = 5;

    /**
     * The private constructor keeps this a holder of static helpers only.
     */
    private WebViewActivityPermissionsDispatcher() {
    }

    // 当执行条件权限成功之后，执行openAlbum
    static void openAlbumWithPermissionCheck(WebViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENALBUM)) {
            //如果有权限,则回调成功函数
            target.openAlbum();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
            //向用户解释需要权限的提示语句
            target.openAlbumRationale(new WebViewActivityOpenAlbumPermissionRequest(target));
        } else {
            //直接调用请求权限
            ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
        }
    }

    /**
     * Makes the same three-way decision as the album method, using the camera permission set and
     * request code 5.
     */
    static void openCameraWithPermissionCheck(WebViewActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.openCameraRationale(new WebViewActivityOpenCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    // 系统回调
    static void onRequestPermissionsResult(WebViewActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENALBUM:
                // 用户允许
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    //成功回调
                    target.openAlbum();
                }
                // 用户不允许
                else {
                    //判断是否点击了不再提醒
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
                        //拒绝了不再提醒
                        target.openAlbumNever();
                    } else {
                        //再次拒绝了权限申请
                        target.openAlbumDenied();
                    }
                }
                // Without this return the album case would fall through into the camera case and
                // fire camera callbacks as well.
                return;
            case REQUEST_OPENCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
                    target.openCameraNever();
                } else {
                    target.openCameraDenied();
                }
        }
    }

    /**
     * Handed to openCameraRationale so the activity can resume or abandon the request once its
     * explanation is done. The activity is held weakly so a pending rationale cannot keep a
     * destroyed activity alive, and both methods do nothing once it has been collected.
     */
    private static final class WebViewActivityOpenCameraPermissionRequest implements PermissionRequest {

        private final WeakReference<WebViewActivity> weakTarget;

        private WebViewActivityOpenCameraPermissionRequest(WebViewActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {// 再次请求权限
            WebViewActivity target = weakTarget.get();
            if (target == null) return;
            // Asks again under the camera code so the answer lands in the camera case of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }

        @Override
        public void cancel() {// 权限被拒绝
            WebViewActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling from the rationale counts as a plain denial, never as the never-ask case.
            target.openCameraDenied();
        }
    }

    /**
     * Album counterpart of the camera request, with the same weak-reference handling and code 4.
     */
    private static final class WebViewActivityOpenAlbumPermissionRequest implements PermissionRequest {
        private final WeakReference<WebViewActivity> weakTarget;

        private WebViewActivityOpenAlbumPermissionRequest(WebViewActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {//再次请求权限
            WebViewActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
        }

        @Override
        public void cancel() {// 权限被拒绝
            WebViewActivity target = weakTarget.get();
            if (target == null) return;
            target.openAlbumDenied();
        }
    }

}
