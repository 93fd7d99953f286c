/*
 * Lets the passenger compose a trip remark from preset labels plus optional free text, then
 * returns it to the caller as the "name" extra with RESULT_OK. initInject injects nothing, and the
 * two View callbacks have empty bodies, so the screen works from local input alone.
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

import com.donkingliang.labels.LabelsView;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.contract.RemarksActivityContract;
import com.jalvibex.passenger.presenter.activity.RemarksActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注
 */
public class RemarksActivity extends BaseActivity<RemarksActivityPresenter> implements RemarksActivityContract.View {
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
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.et_emarks)
    EditText etEmarks;

    @Override
    public int getLayout() {
        return R.layout.activity_remarks;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("行程备注");
        ArrayList<String> list = new ArrayList<>();
        list.add("赶时间");
        list.add("带有儿童");
        list.add("带有宠物");
        list.add("货物较多");
        // These four strings are the only selectable labels; their selection order comes from
        // LabelsView.
        labels.setLabels(list);
    }

    @Override
    public void showErrorData(String message) {

    }

    @Override
    public void showSuccessData(List<String> result, long timeStep) {

    }


    @OnClick({R.id.ll_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_add:
                // The selected labels and the trimmed text are combined into the single "name"
                // extra.
                List<String> selectLabelDatas = labels.getSelectLabelDatas();
                String s1 = etEmarks.getText().toString().trim();
                Intent intent1 = new Intent();
                // For example, with 赶时间 and 带有儿童 selected and text "abc", name is "赶时间,带有儿童,abc";
                // with empty text it is just "赶时间,带有儿童".
                if (selectLabelDatas.size() > 0) {
                    String name = String.join(",", selectLabelDatas);
                    if (s1.length() > 0){
                        intent1.putExtra("name", name + "," + etEmarks.getText().toString().trim());
                    }else{
                        intent1.putExtra("name", name);
                    }
                } else {
                    // With no labels selected, only the trimmed text is returned, which may be an
                    // empty string.
                    intent1.putExtra("name", s1 + "");
                }
                // Only this button sets a result; the back path finishes without one, so the
                // caller receives the default canceled result.
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }
}
