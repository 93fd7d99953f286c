/*
 * Lets the user view and set the withdrawal account name and account key. On start it sets the
 * title and asks the presenter for the user's data, and showSuccessMeData prefills both fields
 * from the withdraw part of that data. The submit click checks both fields, puts them into the
 * shared submi map and calls modifyMoneyPlay. showSuccessModifyPlau then shows a success toast,
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.jalvibex.passenger.ui.activity;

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
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class WithdrawConfActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {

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
    @BindView(R.id.et_aname)
    EditText etAname;
    @BindView(R.id.et_akey)
    EditText etAkey;
    @BindView(R.id.doSubmit)
    Button doSubmit;
    /**
     * Request body reused across submits; each valid submit overwrites the aname and akey entries,
     * so no other keys build up in it.
     */
    HashMap<String, String> submi = new HashMap<>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置提现账户");
        // An empty map is passed as the request parameters; the reply arrives in
        // showSuccessMeData.
        mPresenter.getMeData(new HashMap<>());
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_conf;
    }

    @Override
    public void showSuccessErrorData(String errorData) {

    }

    @OnClick({R.id.ll_back, R.id.doSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.doSubmit:
                String aname = etAname.getText().toString();
                // isBlank also rejects text made only of whitespace, so such input shows a toast
                // and stops before any request is sent.
                if (StringUtils.isBlank(aname)) {
                    ToastUtil.showToast("请填写认证名称");
                    return;
                }
                String akey = etAkey.getText().toString();
                if (StringUtils.isBlank(akey)) {
                    ToastUtil.showToast("请填写支付宝账号");
                    return;
                }
                submi.put("aname", aname);
                submi.put("akey", akey);
                mPresenter.modifyMoneyPlay(submi);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSuccessSubmoneyData(String headImage) {

    }

    @Override
    public void showSuccessModifyPlau(String s) {
        ToastUtil.showToast("更新成功");
        // RESULT_OK lets the screen that opened this one know the account was updated.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSuccessMeData(MyDataBean myDataBean) {
        MyDataBean.WithdrawBean withdraw = myDataBean.getWithdraw();
        // With no saved withdraw account, the fields stay empty for the user to fill.
        if (null != withdraw) {
            etAname.setText(withdraw.getAname());
            etAkey.setText(withdraw.getAkey());
        }

    }
}
