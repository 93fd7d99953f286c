package com.jalvibex.passenger.ui.view.aliauth;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Auth page setup for one-key login: the auth page is shown in portrait over the calling screen,
 * which keeps that orientation while it is shown and after it resumes.
 */
public class BaseUIConfig {
    protected final Activity mActivity;

    protected BaseUIConfig(Activity activity) {
        mActivity = activity;
    }

    /** One portrait setup serves every UI type; the helper is not needed for it. */
    public static BaseUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(activity);
    }

    public void configAuthPage() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onResume() {
        configAuthPage();
    }
}
