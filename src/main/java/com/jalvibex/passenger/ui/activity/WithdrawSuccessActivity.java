/*
 * Confirms a submitted withdrawal with no presenter logic. It sets its own title, and both the
 * back row and the OK button close the screen, returning to whichever screen started it.
 */
package com.jalvibex.passenger.ui.activity;

import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.base.BasePresenter;

/**
 * Shown after a withdrawal was submitted.
 */
public class WithdrawSuccessActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initEventAndData() {
        ((TextView) findViewById(R.id.tv_base_title)).setText("提现");
        // Both handlers only call finish, so leaving by the back row or by OK has the same effect.
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_ok).setOnClickListener(v -> finish());
    }

    @Override
    public void initInject() {
    }
}
