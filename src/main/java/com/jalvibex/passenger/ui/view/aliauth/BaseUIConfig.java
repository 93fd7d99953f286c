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
    protected final PhoneNumberAuthHelper mAuthHelper;
    protected final int mUiType;

    protected BaseUIConfig(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        mUiType = uiType;
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(uiType, activity, authHelper);
    }

    public void configAuthPage() {
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void onResume() {
        configAuthPage();
    }
}
