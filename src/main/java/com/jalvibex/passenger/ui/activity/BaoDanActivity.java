/*
 * Lets a driver record a vehicle insurance policy's expiry date and photo. On start it notes
 * today's date and asks the presenter for any saved policy; ShowSuccessBaoDanData then fills the
 * date label and image. A date picker limited to today through 2030-01-01 sets expire, and the
 * image picker sends the chosen file as a multipart upload whose returned URL becomes pic. Submit
 * checks both values, sends them to the presenter, and on success returns RESULT_OK and finishes.
 * Results from other screens are forwarded to the image picker so it can deliver the chosen path.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.view.timeselector.CustomDatePicker;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.BaoDanBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.BaoDanActivityContract;
import com.jalvibex.passenger.presenter.activity.BaoDanActivityPresenter;
import com.jalvibex.passenger.ui.view.RatioImageView;
import com.jalvibex.passenger.utils.ImageSelectorKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.ImageUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 司机保单
 */
public class BaoDanActivity extends BaseActivity<BaoDanActivityPresenter> implements BaoDanActivityContract.View {
    /**
     * Remote URL of the policy photo, set either by server data or by an upload result. Submit
     * refuses to proceed while it is blank.
     */
    String pic = "";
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

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.toSelectDate)
    LinearLayout toSelectDate;
    @BindView(R.id.iv_insa)
    RatioImageView ivInsa;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.container)
    NestedScrollView container;
    /**
     * The date picker and server data both set this, along with the date label.
     */
    String expire = "";
    /**
     * Today's date as text. It is the picker's lower bound and the date the picker opens on.
     */
    private String nowTime;


    /**
     * Kept as a field so onActivityResult can forward results to it. It is replaced on each photo
     * tap and stays null until the first one.
     */
    ImageSelectorKit imageSelector;
    HashMap<String, RequestBody> imageUploadMap;
    /**
     * Reused across submits. Each submit overwrites the same two keys, so no stale entries build
     * up.
     */
    HashMap<String,String> submitMap = new HashMap<>();



    @Override
    public int getLayout() {
        return R.layout.activity_auth_ins;
    }

    @Override
    public void initEventAndData() {

        nowTime = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        tvBaseTitle.setText("车辆商业保险");
        // An empty parameter map is sent. The reply arrives in ShowSuccessBaoDanData.
        mPresenter.getBaoDanData(new HashMap<>());
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String errorInfo) {

    }

    @Override
    public void showSuccessImageUploadDataA(UploadIDCBean data) {
        // The dialog is dismissed before the URL check, so an empty URL still closes it while
        // leaving the previous photo in place.
        closeWaiteDialog();
        if(!TextUtils.isEmpty(data.getUrl())){
            pic = data.getUrl();
            ImageUtil.loadImage(ivInsa, pic);
        }
    }

    @Override
    public void ShowSuccessBaoDanData(BaoDanBean data) {
        // A missing response or policy leaves expire and pic at their current values, so submit
        // will still prompt for whatever is missing.
        if(data==null){
            return;
        }
        BaoDanBean.BinsBean bins = data.getBins();
        if(bins==null){
            return;
        }
        // If this reply arrives after the user has picked a date or photo, the server values
        // overwrite those choices.
        expire = bins.getExpire();
        tvDate.setText(expire);
        pic = bins.getPic();
        ImageUtil.loadImage(ivInsa, pic);
    }

    @Override
    public void ShowSuccessSubmitDVCData(String data) {
        // RESULT_OK lets the screen that opened this one tell a successful submit apart from
        // backing out.
        setResult(RESULT_OK);
        finish();
    }


    @OnClick({R.id.ll_back, R.id.toSelectDate, R.id.iv_insa, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.toSelectDate:
                checkTimeDay();
                break;
            case R.id.iv_insa:
                // The callback receives a local file path once the user has chosen or taken a
                // picture.
                imageSelector = ImageSelectorKit.create(BaoDanActivity.this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String path) {
                        imageUploadMap = new HashMap<>();
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "img"));
                        File file = new File(path);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        // The key embeds quotes so that, placed inside a quoted form-data part
                        // name, it yields a part named file with a filename. For a.jpg the key
                        // reads file"; filename="a.jpg.
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), body);
                        // The upload result returns through showSuccessImageUploadDataA, which
                        // updates pic.
                        mPresenter.uploadImageA(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.btn_submit:
                // Expiry is checked before the photo, so when both are missing only the date
                // prompt appears.
                if(StringUtils.isBlank(expire)){
                    ToastUtil.showToast("请选择保险到期时间");
                    return;
                }
                if(StringUtils.isBlank(pic)){
                    ToastUtil.showToast("请上传保单照片");
                    return;
                }
                submitMap.put("pic",pic);
                submitMap.put("expire",expire);
                // Success comes back through ShowSuccessSubmitDVCData.
                mPresenter.submitBaoDan(submitMap);
                break;
            default:
                break;
        }
    }

    private void checkTimeDay() {
        // The range runs from today, parsed back from nowTime, to the fixed end date 2030-01-01.
        // Later expiry dates cannot be chosen.
        long timeFromNow = DateFormatUtils.str2Long(nowTime, false);
        CustomDatePicker mTimerPickerBegin = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String format = DateFormatUtils.long2Str(timestamp, false);
                // The field and the label are updated together, so what is shown always matches
                // what submit sends.
                expire = format;
                tvDate.setText(format);
            }
        }, timeFromNow, DateFormatUtils.str2Long("2030-01-01", false));
        mTimerPickerBegin.setCancelable(true);
        mTimerPickerBegin.setCanShowPreciseTime(false);
        mTimerPickerBegin.setScrollLoop(false);
        mTimerPickerBegin.setCanShowAnim(true);
        // The picker always opens on today, not on any expiry already chosen.
        mTimerPickerBegin.show(nowTime);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The picker is null until the first photo tap, so the check keeps early results from
        // failing. Forwarding happens before the superclass call.
        if (imageSelector != null)
            imageSelector.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
