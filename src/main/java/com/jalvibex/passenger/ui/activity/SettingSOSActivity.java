/*
 * Edits one emergency (SOS) contact. initEventAndData prefills the name and phone fields from the
 * launching Intent's "name" and "mob" extras. The add button checks both fields and then passes
 * them to the presenter's settingSOS. The presenter answers through the View contract:
 * showSuccessData sets RESULT_OK and closes the screen, while showErrorData does nothing and
 * leaves the screen open.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.jalvibex.passenger.contract.SettingSOSActivityContract;
import com.jalvibex.passenger.presenter.activity.SettingSOSActivityPresenter;
import com.jalvibex.passenger.utils.SMSUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

public class SettingSOSActivity extends BaseActivity<SettingSOSActivityPresenter> implements SettingSOSActivityContract.View {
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mob)
    EditText etMob;
    @BindView(R.id.bt_add)
    Button btAdd;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_sos;
    }

    /**
     * Request parameters reused across clicks; each add overwrites the "name" and "mob" keys, so
     * the map never holds more than those two entries.
     */
    HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置联系人");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String mob = intent.getStringExtra("mob");
        // Prefill only when a name came in; the phone is copied along with it, so an Intent with a
        // name but no "mob" leaves the phone field empty.
        if (!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etMob.setText(mob);
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessData(String msg) {
        // RESULT_OK is set before finish so a caller that started this screen for a result sees
        // success; leaving through ll_back finishes without setting any result.
        setResult(RESULT_OK);
        finish();

    }

    @OnClick({R.id.ll_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_add:
                // Trimmed first, so a name of only spaces counts as empty and shows the prompt.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入联系人姓名！");
                    return;
                }
                String mob = etMob.getText().toString().trim();
                if (TextUtils.isEmpty(mob)) {
                    ToastUtil.showToast("请输入联系人手机号！");
                    return;
                }
                // The format check runs last, only after both fields are non-empty; every failed
                // check returns before the map or the presenter is touched.
                if (!SMSUtil.isPhoneLegal(mob)) {
                    ToastUtil.showToast("请输入正确手机号！");
                    return;
                }
                searchMap.put("name", name);
                searchMap.put("mob", mob);
                mPresenter.settingSOS(searchMap);
                break;
        }
    }

}
