/*
 * Login screen offering WeChat login and one-tap phone-number login, and filling the city location
 * cache on first use. initEventAndData registers with EventBus and asks for phone and storage
 * permissions. When no system city code is cached and location permission is already held, it
 * starts a location client that saves city, address and coordinates through CacheUtil and then
 * stops itself. The WeChat path sends an auth request and later receives the code as an
 * Event.toWXLgoin, which goes to the presenter. The one-tap path runs initAutoLogin, then
 * oneKeyLogin and getLoginToken, and the token listener hands the token to the presenter. Both
 * paths end in showSuccessData or showErrorData.
 */
package com.jalvibex.passenger.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.braritix.msrlib.view.DialogSheet;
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
import com.jalvibex.passenger.contract.LoginActivityContract;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;
import com.jalvibex.passenger.ui.view.aliauth.BaseUIConfig;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.CommontUtil;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:微信登录
 */
public class LoginWechatActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View {
    private static final String TAG = "LoginWechatActivity";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.ll_action_login_wx)
    LinearLayout llActionLoginWx;
    @BindView(R.id.iv_action_phone)
    ImageView ivActionPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_pact)
    TextView tvPact;

    private IWXAPI api;
    private AMapLocationClient mLocationClient;

    private TokenResultListener mTokenResultListener;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private ProgressDialog mProgressDialog;
    /**
     * Set true when the token listener reports code 600001 and set false on any token failure.
     */
    private boolean isAutoLogin = false;
    private BaseUIConfig mUIConfig;

    //权限
    public static String[] permissionsREAD = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,//获取定位
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    public int getLayout() {
        return R.layout.activity_login_wechat;
    }

    @Override
    public void initEventAndData() {
        // Registration here is paired with unregister in onDestroy; both @Subscribe handlers
        // depend on it.
        EventBus.getDefault().register(this);

        // Both callbacks are empty, so login continues the same way whether or not these
        // permissions are granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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

        //是否需要绑定微信
        CacheUtil.saveBooleanData(this, "toBindWX", false);

        // Location runs only while cityCode_system is still empty, and only if location permission
        // is already granted; this screen never asks for location permission itself.
        String system = CacheUtil.getStringData("cityCode_system", "");
        if (TextUtils.isEmpty(system)) {
            //定位权限
            if (!CommontUtil.lacksPermissions(this, permissionsREAD)) {
                initLocation();
            }
        }
    }

    /**
     * 登录完成，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.finishlog event) {
        // The one-tap auth page is closed before finishing so it is not left on screen.
        if (mPhoneNumberAuthHelper != null) {
            //页面出栈
            mPhoneNumberAuthHelper.quitLoginPage();
        }

        finish();
    }

    /**
     * 微信授权回调，用code登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.toWXLgoin event) {
        String code = event.code;
        // An empty code ends the attempt with a toast and no request.
        if (TextUtils.isEmpty(code)) {
            showToast("微信登录失败");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("code", code);
        // The wait dialog is closed by showSuccessData or showErrorData.
        showWaiteDialog("加载中...");
        mPresenter.toWXLogin(map);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(LoginActivityBean data) {
        // Both dialogs are hidden because either path may have opened one: the progress dialog in
        // getLoginToken or the wait dialog in the WeChat handler.
        hideLoadingDialog();
        closeWaiteDialog();
        String uid = data.getUid();
        if (TextUtils.isEmpty(uid)) {
            //需要绑定手机号
            Intent intent = new Intent(LoginWechatActivity.this, BinMobActivity.class);
            // oid and wuid from the response are handed to BinMobActivity, and this activity stays
            // open underneath.
            intent.putExtra("oid", data.getOid());
            intent.putExtra("wuid", data.getWuid());
            startActivity(intent);
        } else {
            // Session fields are written to the "app" MMKV store before MainActivity starts.
            MMKV mmkv = MMKV.mmkvWithID("app");
            mmkv.encode("tokenId", data.getToken());
            mmkv.encode("uid", data.getUid());
            mmkv.encode("userName", data.getName());
            mmkv.encode("avatar", data.getAvatar());
            mmkv.encode("mob", data.getMob());
            mmkv.encode("nuser", data.isNuser());
            Intent intent = new Intent(LoginWechatActivity.this, MainActivity.class);
            startActivity(intent);

            if (mPhoneNumberAuthHelper != null) {
                //页面出栈
                mPhoneNumberAuthHelper.quitLoginPage();
            }

            // Posts finishlog so that listening screens close; this activity's own handler also
            // receives the event.
            EventBus.getDefault().post(new Event.finishlog());
            finish();
        }
    }

    @Override
    public void showCaptchaData(CaptchaBean data) {
        //不使用
    }

    @Override
    public void showErrorData(String data) {
        if (mPhoneNumberAuthHelper != null) {
            //页面出栈
            try {
                mPhoneNumberAuthHelper.quitLoginPage();
            } catch (Exception ex) {
            }
        }

        ToastUtil.showToast(data);

        hideLoadingDialog();
        closeWaiteDialog();
    }

    @OnClick({R.id.iv_action_phone, R.id.ll_action_login_wx, R.id.tv_pact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_action_phone:
                // initAutoLogin must run first because it creates the token listener, the helper
                // and mUIConfig, which oneKeyLogin uses.
                initAutoLogin();
                oneKeyLogin();
                break;
            case R.id.ll_action_login_wx:
                CommonUtils.voidDoubleClick(llActionLoginWx);
                // With the agreement unchecked, a warning dialog appears and any item click sends
                // the same WeChat auth request; with it checked, the request is sent directly.
                if (!checkbox.isChecked()) {
                    //警告
                    DialogSheet.showWarnDialog(LoginWechatActivity.this, new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            // The WeChat API object is created on first use and reused after that.
                            if (api == null) {
                                api = WXAPIFactory.createWXAPI(LoginWechatActivity.this, "YOUR_WECHAT_APP_ID", false);
                            }

                            if (!api.isWXAppInstalled()) {
                                ToastUtil.showToast("请先安装微信客户端");
                            } else {
                                // Requests snsapi_userinfo authorisation; the returned code is
                                // handled by the Event.toWXLgoin subscriber above.
                                SendAuth.Req req = new SendAuth.Req();
                                req.scope = "snsapi_userinfo";
                                req.state = "velnetec";
                                api.sendReq(req);
                            }
                        }
                    }, "我已阅读并同意《用户条款与隐私协议》");
                } else {
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(LoginWechatActivity.this, "YOUR_WECHAT_APP_ID", false);
                    }

                    if (!api.isWXAppInstalled()) {
                        ToastUtil.showToast("请先安装微信客户端");
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "velnetec";
                        api.sendReq(req);
                    }
                }
                break;
            case R.id.tv_pact:
                Intent intent = new Intent(this, WebViewCommonActivity.class);
                intent.putExtra("url", "https://h5.rideapp.example/privacy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    private void oneKeyLogin() {
        // Fetches the helper again with the listener built in sdkInit, so that listener receives
        // the token callbacks.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        /*
         * 5000为SDK请求超时时间，单位是毫秒
         */
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }

    public void getLoginToken(int timeOut) {
        // 拉起loading
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * 一键登录预取号
     */
    private void initAutoLogin() {
        // The auth secret comes from the AUTH_SECRET string resource and is passed to
        // setAuthSDKInfo.
        sdkInit(getString(R.string.AUTH_SECRET));
        // Receives the helper created by sdkInit on the line above, so the two calls must stay in
        // this order.
        mUIConfig = BaseUIConfig.init(7, this, mPhoneNumberAuthHelper);
    }

    public void sdkInit(String secretInfo) {
        mTokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Codes are compared as strings. 600001 only sets isAutoLogin, while 600000
                    // carries the token that goes to the presenter, after which the listener is
                    // cleared.
                    if ("600001".equals(tokenRet.getCode())) {
                        MyLog.e(TAG, "onTokenSuccess: 唤起授权页成功");
                        isAutoLogin = true;
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        MyLog.e(TAG, "onTokenSuccess: 获取token成功");
                        getResultWithToken(tokenRet.getToken());
                        //释放监听
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onTokenFailed(String s) {
                MyLog.e(TAG, "onTokenFailed: 获取token失败" + s);
                hideLoadingDialog();
                isAutoLogin = false;
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 finishes this activity without a message. Any other failure code
                    // shows a toast, opens LoginActivity and closes the auth page.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        ToastUtil.showToast("一键登录失败，请用验证码登录");
                        Intent intent = new Intent(LoginWechatActivity.this, LoginActivity.class);
                        startActivity(intent);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                }
                //无论结果先释放监听
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);

        //开启日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        /**
         * 设置密钥信息
         */
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);

    }

    public void getResultWithToken(final String token) {
        // An analytics event is recorded before the token is sent to the presenter.
        MobclickAgent.onEvent(this, "LoginPage_submit_login");
        mPresenter.toAuthLogin(token);
    }

    public void showLoadingDialog(String loadingTxt) {
        //弹出loading
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(loadingTxt);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUIConfig exists only after the one-tap button has been pressed, so the resume call is
        // skipped before that.
        if (mUIConfig != null) {
            mUIConfig.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the client if it is still running; the listener sets it to null itself after
        // the first fix that has a city.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        String cityCode = "";
                        String title = "";
                        String name = "";

                        // A fix without a city returns without stopping the client, so updates
                        // keep arriving every 2000 ms.
                        if (TextUtils.isEmpty(aMapLocation.getCity())){
                            return;
                        }

                        title = aMapLocation.getProvince() + " · " + aMapLocation.getCity();
                        name = aMapLocation.getAddress();

                        CacheUtil.saveStringData("callTitle", title);
                        CacheUtil.saveStringData("callDes", name);

                        cityCode = aMapLocation.getAdCode();
                        String cutCitCode = cityCode;
                        //市缩减
                        if (cityCode.length() > 4) {
                            cutCitCode = cutCitCode.substring(0, cityCode.length() - 2) + "00";
                        }

                        CacheUtil.saveStringData("cityCode", cutCitCode);
                        // The full code is stored under cityCode_system, the key that
                        // initEventAndData checks, so later openings skip location.
                        CacheUtil.saveStringData("cityCode_system", cityCode);

                        //保存位置信息
                        try {
                            double latitude = aMapLocation.getLatitude();
                            double longitude = aMapLocation.getLongitude();
                            // Latitude and longitude are stored as "lat/lon"; a formatting error
                            // skips only this entry.
                            String lat = NumberFormatUtils.format(latitude);
                            String lon = NumberFormatUtils.format(longitude);
                            CacheUtil.saveStringData("ibs", lat + "/" + lon);
                        } catch (Exception e) {

                        }


                        MyLog.e("权限", "请求接口");

                        //获取到定位之后需要返回，不然定位图标会一直在
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                }
            }
        });


        //这个option配置通用
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Continuous high-accuracy mode with address lookup, polling every 2000 ms until the
        // listener stops the client.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        option.setInterval(2000);

        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }
}
