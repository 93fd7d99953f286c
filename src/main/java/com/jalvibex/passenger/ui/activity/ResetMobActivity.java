/*
 * Lets the user replace the account's mobile number in two round trips through
 * ResetMobActivityPresenter. Tapping btn_vcode validates the number and requests a captcha, and
 * showCaptchaData stores the returned vinfo token and starts a resend countdown on the button.
 * Tapping btn_login sends the number, vinfo and the typed code to resetMob. showSuccessData then
 * caches the number and closes the screen. vinfo and the countdown timer are the state these
 * callbacks share.
 */
package com.jalvibex.passenger.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.contract.ResetMobActivityContract;
import com.jalvibex.passenger.presenter.activity.ResetMobActivityPresenter;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

/**
 * 更换手机号: the new number is confirmed with an SMS code, then stored as the account's number.
 */
public class ResetMobActivity extends BaseActivity<ResetMobActivityPresenter> implements ResetMobActivityContract.View {
    LinearLayout llBack;
    TextView tvBaseTitle;
    ImageView tvBaseRightIv;
    TextView tvBaseRight;
    RelativeLayout tops;
    EditText etMob;
    ImageView ivClearMob;
    EditText etVcode;
    ImageView ivClearVcode;
    TextView btnVcode;
    LinearLayout tmp4;
    View tmp5;
    Button btnLogin;

    /**
     * Token from the last captcha response. It is null until then, and the login branch refuses to
     * submit while it is empty.
     */
    private String vinfo;
    /**
     * Countdown that drives the resend label. At most one runs, because a new captcha cancels the
     * old timer and onDestroy cancels the last one.
     */
    private CountDownTimer cdt;

    @Override
    public int getLayout() {
        return R.layout.activity_reset_mob;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("更换手机号");
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    public void onViewClicked(View view) {
        // The number is read and trimmed before the switch because both the captcha branch and the
        // submit branch validate it.
        String mob = etMob.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_clear_mob:
                etMob.setText("");
                break;
            case R.id.iv_clear_vcode:
                etVcode.setText("");
                break;
            case R.id.btn_vcode:
                if (!RegexpKit.verifyMobile(mob)) {
                    ToastUtil.showToast("请填写正确的手机号");
                    return;
                }
                // The button is disabled before the request so it cannot be tapped again. It is
                // re-enabled by showErrorData or when the timer finishes.
                btnVcode.setEnabled(false);
                HashMap<String, String> captchaMap = new HashMap<>();
                captchaMap.put("type", "Login");
                captchaMap.put("mob", mob);
                mPresenter.captcha(captchaMap);
                break;
            case R.id.btn_login:
                String vcode = etVcode.getText().toString().trim();
                if (!RegexpKit.verifyMobile(mob)) {
                    ToastUtil.showToast("请填写正确的手机号");
                } else if (TextUtils.isEmpty(vcode) || TextUtils.isEmpty(vinfo)) {
                    ToastUtil.showToast("请填写验证码");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("mob", mob);
                    map.put("vinfo", vinfo);
                    map.put("vcode", vcode);
                    mPresenter.resetMob(map);
                }
                break;
        }
    }

    @Override
    public void showErrorData(String msg) {
        btnVcode.setEnabled(true);
    }

    @Override
    public void showCaptchaData(CaptchaBean bean) {
        vinfo = bean.getVinfo();
        if (cdt != null) cdt.cancel();
        // The 1000L makes the product a long. With a limit of 60, the timer runs 60,000 ms and
        // ticks every second.
        cdt = new CountDownTimer(bean.getLimit() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows as 59 in the label.
                btnVcode.setText(String.format("%d秒后重发", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnVcode.setText("获取验证码");
                btnVcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void showSuccessData(String bean) {
        CacheUtil.saveStringData("mob", etMob.getText().toString().trim());
        ToastUtil.showToast("手机号已更换");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to the button after the activity
        // is destroyed.
        if (cdt != null) cdt.cancel();
        super.onDestroy();
    }
}
