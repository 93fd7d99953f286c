/*
 * Lets a user who arrived with an oid and wuid bind a phone number, either through carrier one-key
 * authentication or an SMS code. On the one-key path, sdkInit and oneKeyLogin open the auth page,
 * and a token from the listener is added to loginWXMap and sent through the presenter's binMob. On
 * the SMS path, captcha requests a code, showCaptchaData keeps the returned vinfo, and loginMap is
 * submitted through binWXMob. A success reaches showSuccessData, which stores the user in MMKV,
 * opens MainActivity and posts a finish event. If no system city code is cached, a location client
 * fills the location cache.
 */
package com.jalvibex.passenger.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;
import com.jalvibex.passenger.contract.BindMobActivityContract;
import com.jalvibex.passenger.presenter.activity.BindMobActivityPresenter;
import com.jalvibex.passenger.ui.view.aliauth.BaseUIConfig;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP 绑定手机号界面
 */

public class BinMobActivity extends BaseActivity<BindMobActivityPresenter> implements BindMobActivityContract.View {


    /**
     * Countdown for the resend button. It is null until the first code request succeeds, and
     * showCaptchaData replaces it with a new timer each time.
     */
    VcodeCDT cdt;

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_mob)
    EditText etMob;
    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.iv_clear_vcode)
    ImageView ivClearVcode;
    @BindView(R.id.btn_vcode)
    TextView btnVcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;


    /**
     * Set only by showCaptchaData. The login click refuses to submit while it is blank, so a code
     * must be requested on this screen first.
     */
    private String vinfo;//验证码信息

    /**
     * Reused for every code request; put overwrites type and mob, so each request carries only the
     * number just typed.
     */
    private HashMap<String, String> captchaMap = new HashMap<>();
    /**
     * Request body for the SMS path. It gets oid, wuid and appid at start, then mob, vinfo and
     * vcode on each login click.
     */
    private HashMap<String, String> loginMap = new HashMap<>();
    /**
     * Request body for the one-key path. It holds the same three starting keys plus the token
     * added in getResultWithToken.
     */
    private HashMap<String, String> loginWXMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_bindmob;
    }

    /**
     * This registration is paired with the unregister in onDestroy. It lets onRefresh receive the
     * finish event.
     */
    @Override
    public void initEventAndData() {
        EventBus.getDefault().register(this);

        // Either extra may be absent, in which case null is stored in both maps as is.
        String oid = getIntent().getStringExtra("oid");
        String wuid = getIntent().getStringExtra("wuid");

        tvBaseTitle.setText("绑定手机号");

        loginMap.put("oid", oid);
        loginMap.put("wuid", wuid);
        loginMap.put("appid", "YOUR_WX_APP_ID");


        loginWXMap.put("oid", oid);
        loginWXMap.put("wuid", wuid);
        loginWXMap.put("appid", "YOUR_WX_APP_ID");

        // Location starts only when no system city code is cached, so once initLocation has saved
        // one, later visits skip locating.
        if (TextUtils.isEmpty(CacheUtil.getStringData("cityCode_system", ""))) {
            initLocation();
        }

        // initAutoLogin must run before oneKeyLogin. It creates mTokenResultListener and
        // mUIConfig, which oneKeyLogin passes to the SDK and uses to style the page.
        initAutoLogin();
        // 唤起一键登录授权页
        oneKeyLogin();


        etMob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon shows only while the number field has text. Clicking it empties
                // the field, which hides the icon again here.
                if (s.toString().length() > 0) {
                    ivClearMob.setVisibility(View.VISIBLE);
                } else {
                    ivClearMob.setVisibility(View.GONE);
                }
            }
        });


    }


    /**
     * 获取Token
     */
    private TokenResultListener mTokenResultListener;

    /**
     * 授权页面
     */
    private BaseUIConfig mUIConfig;

    /**
     * 授权页是否已唤起
     */
    private boolean isAutoLogin = false;

    /**
     * Created lazily by showLoadingDialog and reused. Both token callbacks close it after
     * getLoginToken opens it.
     */
    private ProgressDialog mProgressDialog;

    /**
     * 一键登录SDK
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    /**
     * sdkInit builds the listener and helper, and the page config is then created from that
     * helper. mUIConfig stays null if this step is skipped.
     */
    private void initAutoLogin() {
        //用秘钥初始化SDK
        sdkInit(getString(R.string.AUTH_SECRET));
        // 初始化UI
        mUIConfig = BaseUIConfig.init(666, this, mPhoneNumberAuthHelper);
    }

    /**
     * 初始化一键登录SDK并设置token回调。
     */
    public void sdkInit(String secretInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // A success callback with this code only marks the auth page as shown; the
                    // token arrives in a later callback carrying the next code.
                    if ("600001".equals(tokenRet.getCode())) {
                        // 唤起授权页成功
                        MyLog.e(TAG, "onTokenSuccess: 唤起授权页成功");
                        isAutoLogin = true;
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        // 成功获取token
                        MyLog.e(TAG, "onTokenSuccess: 获取token成功");
                        // The presenter answers through showSuccessData or showErrorData.
                        // Detaching the listener afterwards stops further SDK callbacks reaching
                        // this activity.
                        getResultWithToken(tokenRet.getToken());

                        // 释放资源，重要
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                }


                // Runs after every success callback, whatever its code. Its result callbacks are
                // empty, so the grant outcome does not change the flow.
                PermissionX.init(BinMobActivity.this)
                        .permissions(Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {

                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {


                            }
                        });
            }

            @Override
            public void onTokenFailed(String s) {

                MyLog.e(TAG, "onTokenFailed: 获取token失败" + s);
                hideLoadingDialog();
                isAutoLogin = false;
                try {

                    TokenRet tokenRet = TokenRet.fromJson(s);

                    // With this code the whole screen closes. Any other code shows a toast and
                    // closes only the auth page, which leaves the SMS form usable.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        ToastUtil.showToast("一键登录失败，请用验证码登录");
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                }


                // Detached on every failure, including when the result could not be parsed above.
                mPhoneNumberAuthHelper.setAuthListener(null);

                PermissionX.init(BinMobActivity.this)
                        .permissions(Manifest.permission.READ_PHONE_STATE)
                        .explainReasonBeforeRequest()
                        .onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {

                            }
                        })
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                            }
                        });


            }
        };
        // Created with the activity context. oneKeyLogin fetches it again with the application
        // context and the same listener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        //设置秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
    }

    private void oneKeyLogin() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // The page is configured before getLoginToken so it is styled when it opens; 5000 is the
        // timeout handed to the SDK.
        mUIConfig.configAuthPage();
        getLoginToken(5000);

    }

    /**
     * 获取登录token并唤起授权页
     */
    public void getLoginToken(int timeout) {
        // The result comes back asynchronously through mTokenResultListener, and either callback
        // closes the dialog shown next.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        showLoadingDialog("正在唤起授权页");
    }

    public void getResultWithToken(final String token) {
        MobclickAgent.onEvent(this, "LoginPage_submit_login");

        // put overwrites any earlier token, so only the latest one is sent.
        loginWXMap.put("token", token);
        mPresenter.binMob(loginWXMap);
    }


    public void showLoadingDialog(String hint) {
        // One dialog serves the whole activity: the first call builds it, and later calls only
        // change the message and show it again.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(hint);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @OnClick({R.id.iv_clear_vcode, R.id.btn_vcode, R.id.btn_login, R.id.iv_clear_mob, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vcode:
                String MobId = etMob.getText().toString().trim();
                if (StringUtils.isBlank(MobId)) {
                    ToastUtil.showToast("请填写手机号");
                    etMob.requestFocus();
                } else if (!RegexpKit.verifyMobile(MobId)) {
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                } else {
                    // Disabled before the request so a second one cannot be fired. showErrorData
                    // re-enables it on failure, and VcodeCDT.onFinish re-enables it after the
                    // countdown.
                    btnVcode.setClickable(false);
                    btnVcode.setEnabled(false);


                    MobclickAgent.onEvent(this, "LoginPage_click_sms_code");

                    captchaMap.put("type", "Login");
                    captchaMap.put("mob", MobId);
                    mPresenter.captcha(captchaMap);
                }

                break;
            case R.id.btn_login:

                String mobId = etMob.getText().toString().trim();
                String vcode = etVcode.getText().toString().trim();


                // The checks run in order: number blank, number format, code blank, vinfo blank.
                // The first failure toasts and stops, and the last one means no code was requested
                // here.
                if (StringUtils.isBlank(mobId)) {
                    ToastUtil.showToast("请填写手机号");
                    etMob.requestFocus();
                } else if (!RegexpKit.verifyMobile(mobId)) {
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                } else if (StringUtils.isBlank(vcode)) {
                    ToastUtil.showToast("请填写验证码");
                    etVcode.requestFocus();
                } else if (StringUtils.isBlank(vinfo)) {
                    ToastUtil.showToast("请填写验证码");
                } else {

                    // Cancelling stops onFinish from running, so the label is reset here while the
                    // button stays disabled until showErrorData enables it.
                    if (cdt != null) {
                        cdt.cancel();
                        btnVcode.setText("获取验证码");
                    }


                    // Overwrites the previous attempt's values, so loginMap always carries the
                    // last number and code typed.
                    loginMap.put("mob", mobId);
                    loginMap.put("vinfo", vinfo);
                    loginMap.put("vcode", vcode);
                    MobclickAgent.onEvent(this, "LoginPage_submit_login");

                    mPresenter.binWXMob(loginMap);
                }


                break;
            case R.id.ll_back:
                finish();
                break;

            case R.id.iv_clear_mob:
                etMob.setText("");
                break;
            case R.id.iv_clear_vcode:
                etVcode.setText("");
                break;
        }
    }

    @Override
    public void showSuccessData(LoginActivityBean data) {
        // This is the shared success callback of both binding paths. It re-enables the login
        // button and closes the wait dialog before leaving.
        btnLogin.setClickable(true);
        btnLogin.setEnabled(true);
        closeWaiteDialog();

        // User data from the response is saved in the MMKV instance with ID app before
        // MainActivity starts.
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("tokenId", data.getToken());
        mmkv.encode("uid", data.getUid());

        mmkv.encode("userName", data.getName());
        mmkv.encode("avatar", data.getAvatar());
        mmkv.encode("mob", data.getMob());
        mmkv.encode("nuser", data.isNuser());


        Intent intent = new Intent(BinMobActivity.this, MainActivity.class);
        startActivity(intent);

        // This activity is still registered, so its own onRefresh also receives this event and
        // closes the auth page too.
        EventBus.getDefault().post(new Event.finishlog());
        finish();
    }

    /**
     * Any post of finishlog closes this screen, and it also closes the auth page if the helper
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.finishlog event) {
        if (null != mPhoneNumberAuthHelper) {
            mPhoneNumberAuthHelper.quitLoginPage();
        }
        finish();
    }


    @Override
    public void showErrorData(String data) {
        ToastUtil.showToast(data);
        // Both the code and login buttons are re-enabled, whichever request produced the error.
        btnVcode.setClickable(true);
        btnVcode.setEnabled(true);

        btnLogin.setClickable(true);
        btnLogin.setEnabled(true);
    }

    @Override
    public void showCaptchaData(CaptchaBean data) {

        // limit is in seconds, so a limit of 60 gives a 60000 ms timer that ticks every 1000 ms.
        // The code field is then filled with the returned code, replacing anything typed.
        cdt = new VcodeCDT(data.getLimit() * 1000, 1000);
        cdt.start();
        vinfo = data.getVinfo();

        etVcode.setText(data.getVcode());
    }

    class VcodeCDT extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private VcodeCDT(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // btnVcode becomes null once ButterKnife unbinds the views, and a later tick then
            // changes nothing. Integer division sets the label: 42300 ms left shows 42.
            if (btnVcode != null)
                btnVcode.setText(String.format("%d秒后重发", millisUntilFinished / 1000));

        }

        @Override
        public void onFinish() {
            // Same null guard as onTick. Otherwise the label is reset and the button disabled on
            // click is enabled again.
            if (btnVcode == null) {
                return;
            }
            btnVcode.setText("获取验证码");
            btnVcode.setClickable(true);
            btnVcode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelled so that no tick or onFinish runs after the activity is gone. Exceptions from
        // cancel are ignored.
        if (cdt != null) {
            try {
                cdt.cancel();
            } catch (Exception e) {
            }
        }
        // Non-null only if no usable fix arrived, because the listener stops and nulls the client
        // itself after one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private AMapLocationClient mLocationClient;

    /**
     * Locates every 2000 ms with address info until a fix succeeds with a city. It then stores
     * province · city as callTitle, the address as callDes, the area codes and coordinates, and
     * shuts the client down.
     */
    private void initLocation() {

        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Failed fixes and fixes without a city are skipped, and the client keeps
                    // running for the next interval.
                    if (aMapLocation.getErrorCode() == 0) {
                        if (TextUtils.isEmpty(aMapLocation.getCity())) {
                            return;
                        }
                        String callTitle = aMapLocation.getProvince() + " · " + aMapLocation.getCity();
                        String callDes = aMapLocation.getAddress();
                        CacheUtil.saveStringData("callTitle", callTitle);
                        CacheUtil.saveStringData("callDes", callDes);

                        String codeCacheChild = aMapLocation.getAdCode();
                        // For codes longer than four chars, cityCode gets the last two chars
                        // replaced by 00, so 330106 becomes 330100; shorter codes are kept
                        // unchanged. cityCode_system always gets the raw code, which
                        // initEventAndData checks.
                        if (codeCacheChild.length() > 4) {
                            String codeCHild2 = codeCacheChild.substring(0, codeCacheChild.length() - 2) + "00";
                            CacheUtil.saveStringData("cityCode", codeCHild2);
                        } else
                            CacheUtil.saveStringData("cityCode", codeCacheChild);
                        CacheUtil.saveStringData("cityCode_system", codeCacheChild);

                        try {
                            String latitude = NumberFormatUtils.format(aMapLocation.getLatitude());
                            String longitude = NumberFormatUtils.format(aMapLocation.getLongitude());
                            // Saved as latitude/longitude in one string. If formatting throws, ibs
                            // keeps its earlier value.
                            CacheUtil.saveStringData("ibs", latitude + "/" + longitude);
                        } catch (Exception e) {
                        }

                        MyLog.e("权限", "请求接口");

                        // Stopping here ends repeated locating after the first usable fix. Nulling
                        // the field tells onDestroy there is nothing left to release.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                }
            }
        });

        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置不只定位一次
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }
}
