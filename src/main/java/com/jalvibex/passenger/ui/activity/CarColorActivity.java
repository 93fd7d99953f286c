/*
 * Lets the user pick a car color from ten fixed rows and returns the choice to the calling
 * activity. onCreate inflates the layout and binds the views. The back row finishes with
 * RESULT_CANCELED and no data. doSetColor maps the tapped row's id to a fixed label and finishes
 * with RESULT_OK and that label under the "color" extra.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvibex.passenger.R;

public class CarColorActivity extends AppCompatActivity {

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

    /**
     * Each of the ten rows tmp_1 to tmp_10 matches one case in doSetColor; the fields are bound
     * but not read in this class.
     */
    @BindView(R.id.tmp_1)
    LinearLayout tmp1;
    @BindView(R.id.tmp_2)
    LinearLayout tmp2;
    @BindView(R.id.tmp_3)
    LinearLayout tmp3;
    @BindView(R.id.tmp_4)
    LinearLayout tmp4;
    @BindView(R.id.tmp_5)
    LinearLayout tmp5;
    @BindView(R.id.tmp_6)
    LinearLayout tmp6;
    @BindView(R.id.tmp_7)
    LinearLayout tmp7;
    @BindView(R.id.tmp_8)
    LinearLayout tmp8;
    @BindView(R.id.tmp_9)
    LinearLayout tmp9;
    @BindView(R.id.tmp_10)
    LinearLayout tmp10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_color);

        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // The result carries no Intent, so a caller gets no "color" extra on cancel.
        setResult(RESULT_CANCELED);
        finish();
    }


    /**
     * Only the id of the tapped view matters. An id outside tmp_1 to tmp_10 matches no case, so
     * colorStr stays empty and the activity still returns RESULT_OK with an empty "color" value.
     */
    public void doSetColor(View view) {

        String colorStr = "";
        switch (view.getId()){
            case R.id.tmp_1:
                colorStr = "黑色";
                break;
            case R.id.tmp_2:
                colorStr = "深灰色";
                break;
            case R.id.tmp_3:
                colorStr = "浅灰色";
                break;
            case R.id.tmp_4:
                colorStr = "白色";
                break;
            case R.id.tmp_5:
                colorStr = "红色";
                break;
            case R.id.tmp_6:
                colorStr = "棕色";
                break;
            case R.id.tmp_7:
                colorStr = "黄色";
                break;
            case R.id.tmp_8:
                colorStr = "香槟色";
                break;
            case R.id.tmp_9:
                colorStr = "深蓝色";
                break;
            case R.id.tmp_10:
                colorStr = "其他颜色";
                break;
        }

        Intent intent = new Intent();
        // The caller reads the chosen label from the "color" extra of the result Intent.
        intent.putExtra("color",colorStr);
        setResult(RESULT_OK,intent);
        finish();

    }
}
