/*
 * Signs a passenger in either with an SMS code through the presenter or through one-key
 * phone-number login, whose token also goes to the presenter. At start it asks for permissions,
 * builds the phone-number auth helper and its page config, and opens the authorization page behind
 * a loading dialog. The token listener then either hands the token to the presenter or drops back
 * to the code form. Presenter results return through showSuccessData, showErrorData and
 * showCaptchaData, which save the session, re-enable the buttons or start the resend countdown.
 * isAutoLogin is shared by the listener, the back button and the key handler, and decides whether
 * going back reopens the authorization page or closes the screen.
 */
package com.jalvibex.passenger.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;
import com.jalvibex.passenger.contract.LoginActivityContract;
import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;
import com.jalvibex.passenger.ui.view.aliauth.BaseUIConfig;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.btn_vcode)
    TextView btnVcode;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.iv_clear_vcode)
    ImageView ivClearVcode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tmp_2)
    LinearLayout tmp2;
    @BindView(R.id.tmp_3)
    View tmp3;
    @BindView(R.id.tmp_4)
    LinearLayout tmp4;
    @BindView(R.id.tmp_5)
    View tmp5;

    @BindView(R.id.et_vcode)
    EditText etVcode;
    @BindView(R.id.et_mob)
    EditText etMob;
    @BindView(R.id.tv_pact)
    TextView tv_pact;
    /**
     * Both maps are reused across clicks; each request overwrites the same keys rather than
     * building a new map.
     */
    private HashMap<String, String> captchaMap = new HashMap<>();
    private HashMap<String, String> loginMap = new HashMap<>();

    /**
     * Replaced on each captcha response, so only the most recent timer can be cancelled.
     */
    VcodeCDT cdt;
    /**
     * Set only from a captcha response, so login is refused until a code has been requested in
     * this session.
     */
    private String vinfo;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initEventAndData() {
        // Runtime permission requests apply only from API 23 on; older devices skip the check
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoginActivityPermissionsDispatcher.permissionSuccessWithPermissionCheck(this);
        }
        // initAutoLogin must come first, because oneKeyLogin uses the listener and mUIConfig that
        // it creates.
        initAutoLogin();
        oneKeyLogin();
        etMob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the phone field holds text.
                if (editable.toString().length() > 0) {
                    ivClearMob.setVisibility(View.VISIBLE);
                } else {
                    ivClearMob.setVisibility(View.GONE);
                }
            }
        });
    }

    void permissionSuccess() {
    }

    void permissFaild() {
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @OnClick({R.id.iv_clear_mob, R.id.ll_back, R.id.btn_vcode, R.id.btn_login, R.id.tv_pact, R.id.iv_clear_vcode})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_clear_mob:
                etMob.setText("");
                break;
            case R.id.iv_clear_vcode:
                etVcode.setText("");
                break;
            case R.id.ll_back:
                // While the one-key flow is active, back rebuilds the helper and reopens the
                // authorization page instead of closing the screen.
                if (isAutoLogin) {
                    initAutoLogin();
                    oneKeyLogin();
                } else {
                    finish();
                }
                break;
            case R.id.btn_login:
                String mob = etMob.getText().toString().trim();
                String vcode = etVcode.getText().toString().trim();
                // The checks run in order: blank phone, malformed phone, blank code, then missing
                // vinfo; each failure shows a toast and returns before any request is sent.
                if (StringUtils.isBlank(mob)) {
                    ToastUtil.showToast("请填写手机号");
                    etMob.requestFocus();
                    return;
                }
                if (!RegexpKit.verifyMobile(mob)) {
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                    return;
                }
                if (StringUtils.isBlank(vcode)) {
                    ToastUtil.showToast("请填写验证码");
                    etVcode.requestFocus();
                    return;
                }
                if (StringUtils.isBlank(vinfo)) {
                    ToastUtil.showToast("请填写验证码");
                    return;
                }
                //先把倒计时停止
                if (cdt != null) {
                    // cancel does not trigger onFinish, so the code button keeps its disabled
                    // state; only showErrorData or a later countdown re-enables it.
                    cdt.cancel();
                    btnVcode.setText("获取验证码");
                }
                // Stays disabled until showSuccessData or showErrorData re-enables it, so a second
                // tap cannot send a duplicate login.
                btnLogin.setClickable(false);
                btnLogin.setEnabled(false);
                MobclickAgent.onEvent(LoginActivity.this, "LoginPage_submit_login");
                loginMap.put("mob", mob);
                loginMap.put("vinfo", vinfo);
                loginMap.put("vcode", vcode);
                mPresenter.toLogin(loginMap);
                break;
            case R.id.btn_vcode:
                mob = etMob.getText().toString().trim();
                if (StringUtils.isBlank(mob)) {
                    ToastUtil.showToast("请填写手机号");
                    etMob.requestFocus();
                    return;
                }
                if (!RegexpKit.verifyMobile(mob)) {
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                    return;
                }
                // Re-enabled only by the countdown's onFinish or by showErrorData.
                btnVcode.setClickable(false);
                btnVcode.setEnabled(false);
                MobclickAgent.onEvent(LoginActivity.this, "LoginPage_click_sms_code");
                captchaMap.put("type", "Login");
                captchaMap.put("mob", mob);
                mPresenter.captcha(captchaMap);
                break;
            case R.id.tv_pact:
                Intent intent = new Intent(this, WebViewCommonActivity.class);
                intent.putExtra("url", "https://www.rideshare.example/help/privacy/index.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores any other.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showSuccessData(LoginActivityBean bean) {
        btnLogin.setClickable(true);
        btnLogin.setEnabled(true);
        // Persists the session fields from the login response into the MMKV store with id "app"
        // before MainActivity starts.
        MMKV mmkv = MMKV.mmkvWithID("app");
        mmkv.encode("tokenId", bean.getToken());
        mmkv.encode("uid", bean.getUid());
        mmkv.encode("userName", bean.getName());
        mmkv.encode("avatar", bean.getAvatar());
        mmkv.encode("mob", bean.getMob());
        mmkv.encode("nuser", bean.isNuser());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // If the auth helper exists, its page is quit first and finish runs 300 ms later on a
        // handler; otherwise the activity finishes at once.
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.quitLoginPage();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else {
            finish();
        }
    }

    @Override
    public void showErrorData(String message) {
        if (mPhoneNumberAuthHelper!= null) {
            // Wrapped in try so that a failure here still lets the toast show and all buttons be
            // re-enabled.
            try  {
                mPhoneNumberAuthHelper.quitLoginPage();
            }catch (Exception e){
                e.printStackTrace();

            }
        }
        ToastUtil.showToast(message);
        btnVcode.setClickable(true);
        btnVcode.setEnabled(true);
        btnLogin.setClickable(true);
        btnLogin.setEnabled(true);
    }


    @Override
    public void showCaptchaData(CaptchaBean bean) {
        // The limit is multiplied by 1000 to get milliseconds. For example, a limit of 60 gives
        // 60000 ms with 1 s ticks; a tick at 59500 ms shows 59 seconds, because integer division
        // drops the fraction.
        cdt = new VcodeCDT(bean.getLimit() * 1000, 1000);
        cdt.start();
        vinfo = bean.getVinfo();
        // The vcode from the response is written straight into the code input.
        etVcode.setText(bean.getVcode());
    }

    class VcodeCDT extends CountDownTimer {
        private VcodeCDT(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Null checks let a tick or finish that arrives after the views are cleared return
            // without touching them.
            if (btnVcode != null) {
                btnVcode.setText(String.format("%d秒后重发", millisUntilFinished / 1000));

            }
        }

        @Override
        public void onFinish() {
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
        // Stops the timer so it no longer ticks after the activity is destroyed.
        if (cdt != null) {
            try {
                cdt.cancel();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    private TokenResultListener mTokenResultListener;
    private BaseUIConfig mUIConfig;
    private boolean isAutoLogin = false;

    /**
     * 处理物理返回键,一键登录时重新拉起授权页
     *
     * @param event 事件
     * @return boolean
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Intercepts only the first back key-down while isAutoLogin is set; any other key, or back
        // without the flag, takes the normal path.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && isAutoLogin) {
            initAutoLogin();
            oneKeyLogin();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }



    /**
     * 初始化sdk信息及授权页配置
     */
    private void initAutoLogin() {
        sdkInit(getString(R.string.AUTH_SECRET));
        // Built against the helper that sdkInit just created, and reused by oneKeyLogin and
        // onResume.
        mUIConfig = BaseUIConfig.init(7, this, mPhoneNumberAuthHelper);

    }

    private ProgressDialog mProgressDialog;

    /**
     * 初始化sdk并设置sk
     *
     * @param sk
     */
    public void sdkInit(String sk) {
        // Both callbacks hide the loading dialog first. A 600001 code sets isAutoLogin; a 600000
        // code passes the token to getResultWithToken and detaches the listener. Any other success
        // code is ignored, and a parse error is only printed.
        mTokenResultListener = new TokenResultListener() {
            @SuppressLint({"ShowToast", "LongLogTag"})
            @Override
            public void onTokenSuccess(String s) {
                LoginActivity.this.hideLoadingDialog();
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("600001".equals(ret.getCode())) {
                        isAutoLogin = true;
                    }
                    if ("600000".equals(ret.getCode())) {
                        LoginActivity.this.getResultWithToken(ret.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LoginActivity.this.hideLoadingDialog();
                // Any failure clears isAutoLogin, so back closes normally. A 700000 code finishes
                // the screen; any other code shows a toast and quits the authorization page.
                isAutoLogin = false;
                try {
                    TokenRet ret = TokenRet.fromJson(s);
                    if ("700000".equals(ret.getCode())) {
                        finish();
                    } else {
                        ToastUtil.showToast("一键登录失败，请用验证码登录");
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is detached after every failure, whichever branch ran.
                mPhoneNumberAuthHelper.setAuthListener(null);

            }
        };
        //初始化sdk
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        //打开调试开关
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        //设置sk
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    /**
     * 重新获取sdk实例并拉起授权页
     */
    private void oneKeyLogin() {
        // Fetches the helper again with the application context and the stored listener, then
        // applies the page config and requests a token with a 5000 ms timeout.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mUIConfig.configAuthPage();
        //唤起授权页
        getLoginToken(5000);
    }

    /**
     * 拉起授权页并显示loading
     */
    public void getLoginToken(int timeOut) {
        //加载授权页面
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        // Shown after the token request is made; the listener's success or failure callback hides
        // it.
        showLoadingDialog("正在唤起授权页");
    }

    public void getResultWithToken(String token) {
        // Logs the same analytics event as the SMS code login before passing the token to the
        // presenter.
        MobclickAgent.onEvent(LoginActivity.this, "LoginPage_submit_login");
        mPresenter.toAuthLogin(token);
    }

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    /**
     * 显示loading
     *
     * @param message 消息
     */
    public void showLoadingDialog(String message) {
        // The dialog is created once on first use and reused after that; only its message changes.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * 隐藏loading
     */
    public void hideLoadingDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initAutoLogin having already assigned mUIConfig, which initEventAndData does.
        mUIConfig.onResume();
    }
}
