/*
 * Runs the launch screen. On first start it shows a privacy dialog that must be accepted before
 * anything else happens. After that it asks for runtime permissions, loads one splash banner and
 * shows a 6-second skip countdown before moving on. Control flows showPrivacy → toShowAD → the
 * permissions dispatcher → openAD → presenter.getBanner, and both the success and the error
 * callback of that request end in toShowBanner. toMain chooses LoginActivity or MainActivity from
 * the cached tokenId, then finishes this screen; isShowAd makes the banner load only once, and
 * isClick keeps the end of the countdown from navigating a second time after a manual skip.
 */
package com.jalvibex.passenger.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.GsonUtil;
import com.braritix.msrlib.view.CircleProgressbar;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.contract.SplashActivityContract;
import com.jalvibex.passenger.presenter.activity.SplashActivityPresenter;
import com.jalvibex.passenger.ui.view.PrivacyDialog;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements SplashActivityContract.View {
    private static final String TAG = "SplashActivity";
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_ad_shouw)
    TextView tvShow;
    @BindView(R.id.tv_red_skip)
    CircleProgressbar tvRedSkip;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Banner request parameters; only mBannerList.get(0) is ever read, whatever size is sent.
     */
    HashMap<String, String> adTopMap = new HashMap<>();
    /**
     * Stays null until the banner call succeeds; after an error it is still null, so toShowBanner
     * skips the image and only starts the countdown.
     */
    List<BannerBean> mBannerList;
    private RequestOptions options;
    private boolean isClick = false;

    @Override
    public int getLayout() {
        // Makes the status bar transparent with dark icons, and fitsSystemWindows(false) lets the
        // splash content draw beneath it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)// 状态栏字体是深色，不写默认为亮色
                .transparentStatusBar()  //透明状态栏
                .init();
        return R.layout.activity_splash;
    }

    @Override
    public void initEventAndData() {
        adTopMap.put("size", "1");
        adTopMap.put("advp", "APP_IDX_PASSENGER_SPLASH");
        adTopMap.put("code", "10000");

        showPrivacy();

    }

    private void showPrivacy() {
        // The flag is written only by the accept button, so declining leaves it false and the
        // dialog appears again on the next launch.
        boolean privacy = CacheUtil.getBooleanData("privacy", false);
        // These cached keys are dropped on every launch, whether or not the dialog is shown.
        CacheUtil.remove("callTitle", "callDes", "isDriver" ,"pingAn");
        if (privacy) {
            toShowAD();
        } else {
            PrivacyDialog dialog = new PrivacyDialog(this);
            TextView tv_privacy_tips = dialog.findViewById(R.id.tv_privacy_tips);
            TextView btn_exit = dialog.findViewById(R.id.btn_exit);
            TextView btn_enter = dialog.findViewById(R.id.btn_enter);
            dialog.show();
            String tips = getResources().getString(R.string.privacy_tips);
            // The range index to index+10 covers exactly the bracketed policy title, which is ten
            // characters long. The privacy_tips string must contain that title, because a missing
            // title gives index -1, which is not a valid span range.
            int index = tips.indexOf("《拼客出行隐私政策》");
            SpannableString spannedString = new SpannableString(tips);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
            spannedString.setSpan(foregroundColorSpan, index, index + 10,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // With dip=true, 15 means 15dp, not 15 pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
            spannedString.setSpan(sizeSpan, index, index + 10,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannedString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent1 = new Intent(SplashActivity.this, WebViewCommonActivity.class);
                    intent1.putExtra("url", "https://www.rideshare.example/help/privacy/index.html");
                    intent1.putExtra("title", "隐私政策");
                    startActivity(intent1);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);    //去掉下划线
                }
            }, index, index + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // A transparent highlight hides the flash on tap, and LinkMovementMethod is what lets
            // the ClickableSpan receive taps at all.
            tv_privacy_tips.setHighlightColor(0);
            tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
            tv_privacy_tips.setText(spannedString);
            // 弹窗大小设置
            Display display = getWindowManager().getDefaultDisplay();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dialog width is 80% of the display width; for example, a 1080 px wide screen gives
            // 864 px.
            lp.width = (int) (display.getWidth() * 0.8);
            dialogWindow.setAttributes(lp);
            btn_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                    // Declining closes the splash without saving the flag.
                    finish();
                }
            });
            btn_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null)
                        dialog.dismiss();
                    // The flag is saved before toShowAD, so later launches skip the dialog and go
                    // straight to permissions.
                    CacheUtil.saveBooleanData(SplashActivity.this, "privacy", true);
                    toShowAD();
                }
            });
        }
    }

    private void toShowAD() {
        // android 6.0  运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and later, openAD is reached through the dispatcher: at once if all seven
            // permissions are already held, otherwise after the permission dialog returns.
            SplashActivityPermissionsDispatcher.onNeedsPermissionWithPermissionCheck(SplashActivity.this);
        } else {
            openAD();
        }
    }

    private boolean isShowAd = false;

    private void openAD() {
        // Guards against a double call after a grant: the dispatcher calls onNeedsPermission,
        // which calls openAD, and onRequestPermissionsResult then calls openAD again.
        if (isShowAd) {
            return;
        }
        isShowAd = true;
        mPresenter.getBanner(adTopMap);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Waits 100 ms before navigating; the target screen depends on whether a non-empty tokenId is
     * cached when the delay ends.
     */
    private void toMain() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(CacheUtil.getStringData("tokenId", ""))) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                // Finishing removes the splash, so pressing Back on the next screen does not
                // return here.
                finish();
            }

        }, 100);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeedsPermission() {
        MyLog.e(TAG, "onNeedsPermission: ");
        openAD();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        // Called whatever the outcome, so a denial still leads to the banner and on to the next
        // screen; isShowAd stops it from loading twice after a grant.
        openAD();
        MyLog.e(TAG, "onRequestPermissionsResult: ");
    }

    /**
     * A denial is only logged; the flow continues through the openAD call in
     * onRequestPermissionsResult.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onFaild() {
        MyLog.e(TAG, "onFaild: ");
    }

    /**
     * A permanent denial is handled the same way: it is logged and the splash carries on.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNever() {
        MyLog.e(TAG, "onNever: ");
    }

    @Override
    public void showErrorData(String msg) {
        // A failed banner request still starts the countdown, so it still ends in toMain when the
        // countdown completes.
        toShowBanner();
    }

    @Override
    public void showSucessBannerData(List<BannerBean> list, long nowTime) {
        this.mBannerList = list;
        toShowBanner();
    }

    private void toShowBanner() {
        // Only the first banner is shown; an empty list or a blank image leaves ivAd unloaded and
        // the ad label hidden.
        if (mBannerList != null && mBannerList.size() > 0) {
            String img = mBannerList.get(0).getImg();
            if (!TextUtils.isEmpty(img)) {
                // bg_login is shown while the image loads and if the load fails; ALL caches both
                // the source data and the decoded bitmap on disk.
                options = new RequestOptions();
                options.error(R.drawable.bg_login);
                options.placeholder(R.drawable.bg_login);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).asBitmap().load(img).apply(options).into(ivAd);
                tvShow.setVisibility(View.VISIBLE);
            }
        }
        scrollview.setVisibility(View.VISIBLE);

        tvRedSkip.setOutLineColor(Color.TRANSPARENT);
        tvRedSkip.setInCircleColor(Color.parseColor("#505559"));
        tvRedSkip.setProgressColor(Color.parseColor("#1BB079"));
        tvRedSkip.setProgressLineWidth(5);
        tvRedSkip.setProgressType(CircleProgressbar.ProgressType.COUNT);
        // setTimeMillis(6000) sets the countdown length, and progressListener is registered under
        // what=1, the value that onProgress switches on.
        tvRedSkip.setTimeMillis(6000);
        //监听秒数倒计时
        tvRedSkip.reStart();
        tvRedSkip.setCountdownProgressListener(1, progressListener);
        tvRedSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick is set first so that a countdown callback arriving after stop does not
                // call toMain again.
                isClick = true;
                tvRedSkip.stop();
                toMain();
            }
        });
    }

    /**
     * Only what==1 with progress 100 navigates, and only when the user has not already skipped;
     * other progress values are ignored.
     */
    private CircleProgressbar.OnCountdownProgressListener progressListener = new CircleProgressbar.OnCountdownProgressListener() {

        @Override
        public void onProgress(int what, int progress) {

            switch (what) {
                case 1:
                    if (progress == 100) {
                        if (isClick) {
                        } else {
                            toMain();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick(R.id.iv_ad)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                CommonUtils.voidDoubleClick(ivAd);
                if (mBannerList != null && mBannerList.size() > 0) {
                    String act = mBannerList.get(0).getAct();
                    if (!TextUtils.isEmpty(act)) {
                        // act is JSON parsed into a string map, and only its "target" entry is
                        // used, as the web page URL; an empty act or a missing target makes the
                        // tap do nothing.
                        Map<String, String> map = GsonUtil.GsonToMaps(mBannerList.get(0).getAct(), String.class);
                        String target = map.get("target");
                        if (TextUtils.isEmpty(target)) {
                            return;
                        }
                        Intent intent = new Intent(this, WebViewCommonActivity.class);
                        intent.putExtra("url", target);
                        intent.putExtra("title", mBannerList.get(0).getTitle());
                        // Request code 100 links the return to onActivityResult, and the countdown
                        // stays stopped while the page is open.
                        startActivityForResult(intent, 100);
                        tvRedSkip.stop();
                    }


                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the banner page restarts the countdown; any other result
        // leaves it stopped, and only the skip button then leads on.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                tvRedSkip.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks end with the screen; the null check covers a
        // destroy that happens before the views were bound.
        if (tvRedSkip != null)
            tvRedSkip.stop();
    }

}
