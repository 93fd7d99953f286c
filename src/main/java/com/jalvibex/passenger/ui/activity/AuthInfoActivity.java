/*
 * Shows three audit states from the presenter's getMeData reply (ida, driver and ins) as coloured
 * labels. Each row opens IDCActivity, DVCActivity or BaoDanActivity with request code 123. When
 * one of those activities returns RESULT_OK, the data is fetched again and every label is redrawn.
 * The rlState row is shown only when both driver and ida are Pass.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import java.util.HashMap;

public class AuthInfoActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {
    @BindView(R.id.tmp_1)
    TextView tmp1;
    @BindView(R.id.tmp_2)
    LinearLayout tmp2;
    @BindView(R.id.tmp_3)
    TextView tmp3;
    @BindView(R.id.tmp_4)
    LinearLayout tmp4;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toIdcAudit)
    RelativeLayout toIdcAudit;
    @BindView(R.id.toDvcAudit)
    RelativeLayout toDvcAudit;
    @BindView(R.id.tv_idc_state)
    TextView tvIdcState;
    @BindView(R.id.tv_ins_state)
    TextView tvInsState;
    @BindView(R.id.tv_dvc_state)
    TextView tvDvcState;
    @BindView(R.id.toInsAudit)
    RelativeLayout toInsAudit;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.tmp_6)
    LinearLayout tmp6;
    @BindView(R.id.tmp_5)
    TextView tmp5;


    @Override
    public void initInject() {
        // initEventAndData calls mPresenter, so the injection done here needs to happen before it.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_auth_info;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("拼客顺风车车主");
        // The request sends no parameters; its reply arrives in showSuccessMeData.
        mPresenter.getMeData(new HashMap<>());
    }

    @Override
    public void showSuccessModifyPlau(String Data) {

    }

    @Override
    public void showSuccessErrorData(String Data) {

    }

    @Override
    public void showSuccessMeData(MyDataBean errorDataBean) {
        // -1 is the code for any unlisted value; no case in the next switch matches it, so
        // tvIdcState keeps its earlier text and colour.
        int ida = -1;
        switch (errorDataBean.getIda()) {
            case "None":
                ida = 0;
                break;
            case "Pass":
                ida = 1;
                break;
            case "Reject":
                ida = 2;
                break;
            case "Wait":
                ida = 3;
                break;
        }

        // Turns the code into a label and colour resource; for example Reject becomes 2, which
        // shows 未通过 in auditReject.
        switch (ida) {
            case 0:
                tvIdcState.setText("未认证");
                tvIdcState.setTextColor(getResources().getColor(R.color.auditNone));
                break;
            case 1:
                tvIdcState.setText("已认证");
                tvIdcState.setTextColor(getResources().getColor(R.color.auditPass));
                break;
            case 2:
                tvIdcState.setText("未通过");
                tvIdcState.setTextColor(getResources().getColor(R.color.auditReject));
                break;
            case 3:
                tvIdcState.setText("认证中");
                tvIdcState.setTextColor(getResources().getColor(R.color.auditWait));
                break;
        }

        // Uses the same four-value mapping as ida; an unlisted value, Expire included, leaves
        // tvDvcState unchanged.
        int driver = -1;
        switch (errorDataBean.getDriver()) {
            case "None":
                driver = 0;
                break;
            case "Pass":
                driver = 1;
                break;
            case "Reject":
                driver = 2;
                break;
            case "Wait":
                driver = 3;
                break;
        }

        switch (driver) {
            case 0:
                tvDvcState.setText("未认证");
                tvDvcState.setTextColor(getResources().getColor(R.color.auditNone));
                break;
            case 1:
                tvDvcState.setText("已认证");
                tvDvcState.setTextColor(getResources().getColor(R.color.auditPass));

                break;
            case 2:
                tvDvcState.setText("未通过");
                tvDvcState.setTextColor(getResources().getColor(R.color.auditReject));

                break;
            case 3:
                tvDvcState.setText("认证中");
                tvDvcState.setTextColor(getResources().getColor(R.color.auditWait));
                break;
        }

        // ins is the only status that also accepts Expire, which maps to 4.
        int ins = -1;
        switch (errorDataBean.getIns()) {
            case "None":
                ins = 0;
                break;
            case "Pass":
                ins = 1;
                break;
            case "Reject":
                ins = 2;
                break;
            case "Wait":
                ins = 3;
                break;
            case "Expire":
                ins = 4;
                break;
        }

        // Example: Expire gives 4, which shows 已过期 in auditExpire; Wait gives 3, which shows 认证中.
        switch (ins) {
            case 0:
                tvInsState.setText("未认证");
                tvInsState.setTextColor(getResources().getColor(R.color.auditNone));
                break;
            case 1:
                tvInsState.setText("已认证");
                tvInsState.setTextColor(getResources().getColor(R.color.auditPass));
                break;
            case 2:
                tvInsState.setText("未通过");
                tvInsState.setTextColor(getResources().getColor(R.color.auditReject));
                break;
            case 3:
                tvInsState.setText("认证中");
                tvInsState.setTextColor(getResources().getColor(R.color.auditWait));
                break;
            case 4:
                tvInsState.setText("已过期");
                tvInsState.setTextColor(getResources().getColor(R.color.auditExpire));
                break;
        }

        // ins plays no part in this check; for example, driver Pass with ida Wait hides the row.
        if (errorDataBean.getDriver().equals("Pass") && errorDataBean.getIda().equals("Pass")) {
            rlState.setVisibility(View.VISIBLE);
        } else {
            rlState.setVisibility(View.GONE);
        }


    }

    @Override
    public void showSuccessSubmoneyData(String Data) {

    }

    /**
     * All three audit rows share request code 123, so the result handler cannot tell which screen
     * returned.
     */
    @OnClick({R.id.ll_back, R.id.toIdcAudit, R.id.toDvcAudit, R.id.toInsAudit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.toIdcAudit:
                startActivityForResult(new Intent(this, IDCActivity.class), 123);
                break;
            case R.id.toDvcAudit:
                startActivityForResult(new Intent(this, DVCActivity.class), 123);
                break;
            case R.id.toInsAudit:
                startActivityForResult(new Intent(this, BaoDanActivity.class), 123);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the labels on screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 123) {
            // Fetches the data again, which redraws all three labels and the rlState row through
            // showSuccessMeData.
            mPresenter.getMeData(new HashMap<>());
        }
    }
}
