/*
 * Runs the vehicle-owner certification form: it loads any saved record, lets the user upload three
 * photos and choose brand, model, color and seat count, then submits them. initEventAndData asks
 * the presenter for the saved record, and ShowSuccessDVCData fills the views from it, reveals the
 * form, and locks it when both sub-records are in state "Pass". Each photo tap opens an image
 * picker, and the chosen file is uploaded; the showSuccessImageUploadData callbacks store the
 * returned URL and show any OCR text. Brand and color come back through onActivityResult. Submit
 * copies the fields into submitMap and sends them, and a successful reply returns RESULT_OK to the
 * caller.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.DVCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.DVCActivityContract;
import com.jalvibex.passenger.presenter.activity.DVCActivityPresenter;
import com.jalvibex.passenger.ui.view.RatioImageView;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.ImageSelectorKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.ImageUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * @Discription: 车主认证
 */

public class DVCActivity extends BaseActivity<DVCActivityPresenter> implements DVCActivityContract.View {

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
    @BindView(R.id.tv_cno)
    TextView tvCno;
    @BindView(R.id.tv_fget)
    TextView tvFget;
    @BindView(R.id.iv_vlca)
    RatioImageView ivVlca;
    @BindView(R.id.iv_dlca)
    RatioImageView ivDlca;
    @BindView(R.id.iv_vlcb)
    RatioImageView ivVlcb;
    @BindView(R.id.tv_seat)
    TextView tvSeat;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg_seat)
    RadioGroup rgSeat;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Reused on every submit; all eight keys are written each time, so no stale value from an
     * earlier attempt survives.
     */
    HashMap<String, String> submitMap = new HashMap<>();
    @BindView(R.id.toSelectBrand)
    LinearLayout toSelectBrand;
    @BindView(R.id.toSelectColor)
    LinearLayout toSelectColor;
    /**
     * Uploaded image URLs. Only the three upload callbacks set them (vpica from A, dpica from B,
     * vpicb from C), and submit sends them as they are; each starts empty.
     */
    String dpica = "";
    String vpica = "";
    String vpicb = "";
    /**
     * brand and model are always set together, either from the saved record when both are
     * non-blank or from the brand picker; color is set from the record or from the color picker.
     */
    String brand = "";
    String model = "";
    String color = "";
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    /**
     * Two distinct request codes let onActivityResult tell the brand picker's result from the
     * color picker's.
     */
    final int BRAND_REQUEST_CODE = 2000;
    final int COLOR_REQUEST_CODE = 2001;
    /**
     * Rebuilt for each chosen photo, so one upload's parts never carry into the next.
     */
    HashMap<String, RequestBody> imageUploadMap;
    /**
     * Holds the most recent picker so onActivityResult can pass results to it; once a picker is
     * replaced, it stops receiving results.
     */
    ImageSelectorKit imageSelector;
    @BindView(R.id.tv_link_des)
    TextView tvLinkDes;
    @BindView(R.id.checkbox_red)
    CheckBox checkboxRed;
    /**
     * Seat count sent on submit. It starts at 7 and changes only through the radio group or a
     * non-zero count in the saved record.
     */
    private int seats = 7;

    @Override
    public int getLayout() {
        return R.layout.activity_auth_dvc;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("车主认证");
        tvSeat.setText(seats + "");
        // An empty query; the saved record arrives later in ShowSuccessDVCData.
        mPresenter.getDirverDVC(new HashMap<>());
        // Maps the radio buttons to counts: rb_1 is 7, rb_2 is 6 and rb_3 is 5, and the label is
        // refreshed with the new number each time.
        rgSeat.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_1) {
                seats = 7;
                tvSeat.setText(seats + "");
            } else if (checkedId == R.id.rb_2) {
                seats = 6;
                tvSeat.setText(seats + "");
            } else if (checkedId == R.id.rb_3) {
                seats = 5;
                tvSeat.setText(seats + "");
            }
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessImageUploadDataA(UploadIDCBean bean) {
        // The dialog is closed before the null check, so a null result still ends the wait; after
        // that the URL goes to vpica, the image is shown, and any OCR cno goes into tvCno.
        closeWaiteDialog();
        if (bean == null) return;
        llResult.setVisibility(View.VISIBLE);
        vpica = bean.getUrl();
        ImageUtil.loadImage(ivVlca, vpica);
        if (bean.getOcr() != null) {
            tvCno.setText(bean.getOcr().getCno());
        }
    }

    @Override
    public void showSuccessImageUploadDataB(UploadIDCBean bean) {
        // Same steps as A for the dlca photo: the URL goes to dpica and the OCR fget text goes to
        // tvFget.
        closeWaiteDialog();
        if (bean == null) return;
        llResult.setVisibility(View.VISIBLE);
        dpica = bean.getUrl();
        ImageUtil.loadImage(ivDlca, dpica);
        if (bean.getOcr() != null) {
            tvFget.setText(bean.getOcr().getFget());
        }
    }

    @Override
    public void showSuccessImageUploadDataC(UploadIDCBean bean) {
        // Same steps for the vlcb photo, with the URL stored in vpicb.
        closeWaiteDialog();
        if (bean == null) return;
        llResult.setVisibility(View.VISIBLE);
        vpicb = bean.getUrl();
        ImageUtil.loadImage(ivVlcb, vpicb);
        // An OCR seat count of "0" is treated as not read, so the label falls back to the current
        // seats; in both branches only the label changes, and the submitted count still comes from
        // seats.
        if (bean.getOcr() != null && !bean.getOcr().getSeats().equals("0")) {
            tvSeat.setText(bean.getOcr().getSeats());
        } else {
            tvSeat.setText(seats + "");
        }
    }

    @Override
    public void ShowSuccessDVCData(DVCBean dvcBean) {
        // Fills the form from the saved record; each value is copied only when non-blank, so
        // missing parts leave the defaults in place.
        if (dvcBean == null) return;
        DVCBean.CarBean car = dvcBean.getCar();
        DVCBean.DlcBean dlc = dvcBean.getDlc();
        DVCBean.VlcBean vlc = dvcBean.getVlc();
        if (car != null) {
            // Brand and model are shown together as one label, for example "X" and "Y" become "X
            // Y", and only when both are present.
            if (StringUtils.isNotBlank(car.getBrand()) && StringUtils.isNotBlank(car.getModel())) {
                brand = car.getBrand();
                model = car.getModel();
                tvBrand.setText(String.format("%s %s", brand, model));
            }
            if (StringUtils.isNotBlank(car.getColor())) {
                color = car.getColor();
                tvColor.setText(color);
            }
            if (StringUtils.isNotBlank(car.getCno())) {
                llResult.setVisibility(View.VISIBLE);
                tvCno.setText(car.getCno());
            }
            if (StringUtils.isNotBlank(car.getSeats() + "")) {
                llResult.setVisibility(View.VISIBLE);
                // A zero count keeps the default of 7. For example, a saved count of 6 sets both
                // the label and seats to 6, then check(rb2) fires the radio listener, which sets
                // seats to 6 again; 5 likewise selects rb3. No other count moves the radio
                // selection.
                if (car.getSeats() != 0) {
                    tvSeat.setText(car.getSeats() + "");
                    seats = car.getSeats();
                }
                if (car.getSeats() == 5) {
                    rgSeat.check(rb3.getId());
                } else if (car.getSeats() == 6) {
                    rgSeat.check(rb2.getId());
                }
            }
        }
        if (dlc != null) {
            if (StringUtils.isNotBlank(dlc.getPica())) {
                ImageUtil.loadImage(ivDlca, dlc.getPica());
            }
            if (StringUtils.isNotBlank(dlc.getFget())) {
                llResult.setVisibility(View.VISIBLE);
                tvFget.setText(dlc.getFget());
            }
        }
        if (vlc != null) {
            if (StringUtils.isNotBlank(vlc.getPica())) {
                ImageUtil.loadImage(ivVlca, vlc.getPica());
            }
            if (StringUtils.isNotBlank(vlc.getPicb())) {
                ImageUtil.loadImage(ivVlcb, vlc.getPicb());
            }
        }
        // When both dlc and vlc are in state "Pass", the record is final: submit is hidden and
        // every picker target is made non-clickable. This runs after the click listeners were
        // attached, so setClickable(false) overrides the clickability those listeners turned on.
        if (dlc != null && vlc != null) {
            if ("Pass".equals(dlc.getState()) && "Pass".equals(vlc.getState())) {
                btnSubmit.setVisibility(View.GONE);
                toSelectBrand.setClickable(false);
                toSelectColor.setClickable(false);
                ivVlca.setClickable(false);
                ivDlca.setClickable(false);
                ivVlcb.setClickable(false);
            }
        }

        // Shown last, so the form appears only after the record has been applied; a null record
        // returns before this line.
        container.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowSuccessSubmitDVCData(String submitData) {
        // RESULT_OK tells the caller that the submission succeeded before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.ll_back, R.id.btn_submit, R.id.iv_vlca, R.id.iv_dlca, R.id.iv_vlcb, R.id.toSelectBrand, R.id.toSelectColor, R.id.tv_link_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_submit:
                // Submission is blocked until the consent box is ticked and a city code is cached;
                // either failure shows a toast and sends nothing.
                if (!checkboxRed.isChecked()) {
                    ToastUtil.showToast("请先阅读并同意《个人信息使用授权》");
                    break;
                }
                String lastCode = CacheUtil.getStringData("cityCode", "");
                if (TextUtils.isEmpty(lastCode)) {
                    ToastUtil.showToast("定位未获取到，请重试");
                    break;
                }
                // The cached city code is sent as "code", and seats is sent as text, so 7 becomes
                // "7".
                submitMap.put("code", lastCode);
                submitMap.put("dpica", dpica);
                submitMap.put("vpica", vpica);
                submitMap.put("vpicb", vpicb);
                submitMap.put("brand", brand);
                submitMap.put("model", model);
                submitMap.put("color", color);
                submitMap.put("seats", seats + "");
                mPresenter.submitDVC(submitMap);
                break;
            case R.id.iv_vlca:
                imageSelector = ImageSelectorKit.create(this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String imgPath) {
                        // A fresh map for each upload holds a plain-text "type" part that names
                        // which photo this is, plus the file part.
                        imageUploadMap = new HashMap<>();
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "vlca"));
                        File file = new File(imgPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        // The key splices a filename in after the part name: for photo.jpg it
                        // reads file"; filename="photo.jpg, which inside a quoted part name gives
                        // name="file"; filename="photo.jpg".
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), requestBody);
                        mPresenter.uploadImageA(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.iv_dlca:
                imageSelector = ImageSelectorKit.create(this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String imgPath) {
                        imageUploadMap = new HashMap<>();
                        // Same as the vlca case, but with type "dlca" and sent through
                        // uploadImageB.
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "dlca"));
                        File file = new File(imgPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), requestBody);
                        mPresenter.uploadImageB(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.iv_vlcb:
                imageSelector = ImageSelectorKit.create(this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String imgPath) {
                        imageUploadMap = new HashMap<>();
                        // Same again, with type "vlcb" and sent through uploadImageC.
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "vlcb"));
                        File file = new File(imgPath);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), requestBody);
                        mPresenter.uploadImageC(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.toSelectBrand:
                // The result is read back under BRAND_REQUEST_CODE as the "brand" and "model"
                // extras.
                startActivityForResult(new Intent(this, CarDataActivity.class), BRAND_REQUEST_CODE);
                break;
            case R.id.toSelectColor:
                Intent intent1 = new Intent(this, CarColorActivity.class);
                // The current color goes out under the same "color" key that onActivityResult
                // reads back.
                intent1.putExtra("color", color);
                startActivityForResult(intent1, COLOR_REQUEST_CODE);
                break;
            case R.id.tv_link_des:
                DialogSheet.showWarnDialogPingAn(this, null, getString(R.string.pingan_des));
                CommonUtils.voidDoubleClick(tvLinkDes);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the latest image picker first, whatever its request code, so the
        // picker can act on its own results.
        if (imageSelector != null) imageSelector.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled is read, and data is used without a null check, so both
        // pickers must return an Intent.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case BRAND_REQUEST_CODE:
                    brand = data.getStringExtra("brand");
                    model = data.getStringExtra("model");
                    tvBrand.setText(String.format("%s %s", brand, model));
                    break;
                case COLOR_REQUEST_CODE:
                    color = data.getStringExtra("color");
                    tvColor.setText(color);
                    break;
            }
        }
    }
}
