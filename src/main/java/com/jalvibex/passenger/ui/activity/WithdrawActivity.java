/*
 * Lets the user withdraw money to a stored account. On start, and again whenever the account-setup
 * screen returns OK, it asks the presenter for account data. showSuccessMeData then shows a masked
 * account and the available amount, and stores that amount in cents in max. The submit button
 * compares the typed amount in cents against max before sending it in the submit map. A successful
 * submit closes the screen with RESULT_OK and opens the success screen.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.MainActivityContract;
import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

// 提现页面
public class WithdrawActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_w_icon)
    ImageView ivWIcon;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_nocard)
    RelativeLayout rlNocard;
    @BindView(R.id.tmp_2)
    LinearLayout tmp2;
    @BindView(R.id.et_amt)
    EditText etAmt;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tmp_3)
    LinearLayout tmp3;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Reused for every submit, and only its "amt" key is written, overwriting the previous value.
     */
    HashMap<String,String> submit=new HashMap<>();
    /**
     * Balance in cents. It stays 0 until account data arrives, so any positive amount is rejected
     * as insufficient before the first load.
     */
    long max=0L;

    @OnClick({R.id.tv_base_right, R.id.rl_card, R.id.rl_nocard, R.id.btn_submit, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_right:
                startActivity(new Intent(this, TixiainActivity.class));
                break;
            // The card row and the no-card row both open the account-setup screen under code 8888,
            // which onActivityResult matches to reload data.
            case R.id.rl_card:
                startActivityForResult(new Intent(this, WithdrawConfActivity.class), 8888);
                break;
            case R.id.rl_nocard:
                startActivityForResult(new Intent(this, WithdrawConfActivity.class), 8888);
                break;
            case R.id.btn_submit:
                String s = etAmt.getText().toString();
                // Blank or non-numeric input gets the same prompt as a zero amount.
                if (StringUtils.isBlank(s) || !NumberUtils.isParsable(s)) {
                    ToastUtil.showToast("请填写提现金额");
                } else {
                    BigDecimal parseDouble = BigDecimal.valueOf(Double.parseDouble(s));
                    // Converts to whole cents, rounding down: "12.345" becomes 1234.500 and then
                    // 1234.
                    BigDecimal cents = parseDouble.multiply(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_DOWN);
                    // Zero, negative, or amounts under one cent such as "0.004" (0 cents) are
                    // rejected.
                    if (cents.signum() <= 0) {
                        ToastUtil.showToast("请填写提现金额");
                    } else if (cents.compareTo(BigDecimal.valueOf(max)) > 0){
                        ToastUtil.showToast("账户余额不足，无法提现");
                    }else{
                        // The amount sent is truncated to two decimals, so "12.345" is sent as
                        // "12.34", which matches the 1234 cents that were checked.
                        submit.put("amt", parseDouble.setScale(2, BigDecimal.ROUND_DOWN).toString());
                        mPresenter.submitMoney(submit);
                    }
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("提现");
        tvBaseRight.setText("提现记录");
        tvBaseRight.setVisibility(View.VISIBLE);
        // Loads the account data; the result arrives in showSuccessMeData.
        mPresenter.getMeData(new HashMap<>());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessModifyPlau(String data) {

    }

    @Override
    public void showSuccessMeData(MyDataBean data) {
        MyDataBean.WithdrawBean withdraw = data.getWithdraw();
        // The account row is shown only when both the key and the name are non-blank; otherwise
        // the no-card row invites setup.
        if (withdraw != null && StringUtils.isNotBlank(withdraw.getAkey()) && StringUtils.isNotBlank(withdraw.getAname())) {
             tvBank.setText("支付宝账户");
            // Shows only the name's first character followed by "**".
            tvName.setText(String.format("%s**", withdraw.getAname().substring(0, 1)));
            String akey = withdraw.getAkey();
            // A mobile key shows only its last four digits, and an email shows only the part after
            // the "@", such as "@example.com".
            if (RegexpKit.verifyMobile(akey)) {
                tvCard.setText(String.format("手机尾号 %s", akey.substring(akey.length() - 4)));
            } else if (akey.contains("@")) {
                tvCard.setText(String.format("邮箱账号 @%s", akey.split("@")[1]));
            } else {
                tvCard.setText(akey);
            }
            rlCard.setVisibility(View.VISIBLE);
            rlNocard.setVisibility(View.GONE);
            // Submit is enabled only on this branch, and the else branch leaves its state
            // unchanged.
            btnSubmit.setEnabled(true);
        } else {
            rlNocard.setVisibility(View.VISIBLE);
            rlCard.setVisibility(View.GONE);
        }
        tvMax.setText(data.getAmount());
       // Stored in cents: "10.5" becomes 1050.0, and intValue gives 1050.
       max = BigDecimal.valueOf(Double.parseDouble(data.getAmount())).multiply(BigDecimal.valueOf(100)).intValue();
    }

    @Override
    public void showSuccessSubmoneyData(String data) {
        // The result is set before finish so the caller receives RESULT_OK. Starting the next
        // screen after finish still works because finish only schedules the close.
        setResult(RESULT_OK);
        finish();
        startActivity(new Intent(this, WithdrawSuccessActivity.class));
    }

    @Override
    public void showSuccessErrorData(String msg) {
        // A failed request only dismisses the waiting dialog, and the input is kept for another
        // try.
        closeWaiteDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the setup screen under code 8888 reports success.
        if (resultCode == RESULT_OK && requestCode == 8888) {
            mPresenter.getMeData(new HashMap<>());
        }
    }
}
