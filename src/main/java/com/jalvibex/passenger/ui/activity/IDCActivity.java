/*
 * Screen for identity-document verification: it loads any stored document data, lets the user pick
 * a front and a back image, uploads each one and submits both image URLs. Requests go out through
 * mPresenter (getIDC, uploadImageA/B, submitIDC), and results come back through the contract
 * callbacks. Those callbacks fill the views and the shared pica and picb strings. pica and picb
 * start empty and are filled either from stored data or from an upload's returned URL; submission
 * is refused until both are non-empty. Image picking runs through an ImageSelectorKit, which gets
 * its result from onActivityResult.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.IDCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.IDCActivityContract;
import com.jalvibex.passenger.presenter.activity.IDCActivityPresenter;
import com.jalvibex.passenger.ui.view.RatioImageView;
import com.jalvibex.passenger.utils.ImageSelectorKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IDCActivity extends BaseActivity<IDCActivityPresenter> implements IDCActivityContract.View {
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
    @BindView(R.id.iv_idca)
    RatioImageView ivIdca;
    @BindView(R.id.iv_idcb)
    RatioImageView ivIdcb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idno)
    TextView tvIdno;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.container)
    NestedScrollView container;
    /**
     * Holds the selector for the current pick. It is replaced on each image tap and read by
     * onActivityResult, so it stays null until the first tap.
     */
    ImageSelectorKit imageSelector;
    /**
     * Holds the multipart parts of the latest upload. It is rebuilt in each onFinish, so a part
     * from one side never carries over to the other.
     */
    HashMap<String, RequestBody> imageUploadMap;
    /**
     * Reused across submits; each submit overwrites the same two keys.
     */
    HashMap<String, String> submitMap = new HashMap<>();
    /**
     * Image URLs for the two sides. Empty means that side has no image yet, which blocks submit.
     */
    String pica = "";
    String picb = "";

    @Override
    public void initEventAndData() {
        MobclickAgent.onEvent(this, "HomePage_click_identity");
        tvBaseTitle.setText("身份信息认证");
        // Asks for stored data with an empty parameter map. The answer arrives in showSuccessData,
        // which is also what reveals the container.
        mPresenter.getIDC(new HashMap<String, String>());
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(IDCBean bean) {
        // Each field is applied only when it is non-empty. A partial record therefore leaves the
        // other views, and any pica or picb already held, unchanged.
        if (!TextUtils.isEmpty(bean.getPica())) {
            ImageUtil.loadImage(ivIdca, bean.getPica());
            pica = bean.getPica();
        }
        if (!TextUtils.isEmpty(bean.getPicb())) {
            ImageUtil.loadImage(ivIdcb, bean.getPicb());
            picb = bean.getPicb();
        }
        // llResult becomes visible as soon as any one of name, number or expiry is present.
        if (!TextUtils.isEmpty(bean.getName())) {
            llResult.setVisibility(View.VISIBLE);
            tvName.setText(bean.getName());
        }
        if (!TextUtils.isEmpty(bean.getSno())) {
            llResult.setVisibility(View.VISIBLE);
            tvIdno.setText(bean.getSno());
        }
        if (!TextUtils.isEmpty(bean.getExpire())) {
            llResult.setVisibility(View.VISIBLE);
            tvExpire.setText(bean.getExpire());
        }
        // State "Pass" hides submit and makes both images non-clickable. Android performs clicks
        // only on clickable views, so the bound listeners stop firing and the verified record can
        // no longer be changed.
        if ("Pass".equals(bean.getState())) {
            btnSubmit.setVisibility(View.GONE);
            ivIdca.setClickable(false);
            ivIdcb.setClickable(false);
        }
        // Shown whatever the state, so the page appears only after the first answer arrives.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessSubmitData(String data) {
        // RESULT_OK tells a caller that started this screen for a result that the submission
        // succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showSuccessImageUploadDataA(UploadIDCBean bean) {
        // Front-side upload result: the returned URL goes into pica, and name and number are
        // copied from the OCR result. An empty URL keeps the previous pica.
        if (bean == null) return;
        llResult.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getUrl())) {
            ImageUtil.loadImage(ivIdca, bean.getUrl());
            pica = bean.getUrl();
        }
        if (bean.getOcr() != null) {
            tvName.setText(bean.getOcr().getName());
            tvIdno.setText(bean.getOcr().getSno());
        }
        closeWaiteDialog();
    }

    @Override
    public void showSuccessImageUploadDataB(UploadIDCBean bean) {
        // Back-side counterpart: the URL goes into picb, and only the expiry is taken from the OCR
        // result.
        if (bean == null) return;
        llResult.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getUrl())) {
            ImageUtil.loadImage(ivIdcb, bean.getUrl());
            picb = bean.getUrl();
        }
        if (bean.getOcr() != null) {
            tvExpire.setText(bean.getOcr().getExpire());
        }
        closeWaiteDialog();
    }

    @OnClick({R.id.ll_back, R.id.iv_idca, R.id.iv_idcb, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_idca:
                imageSelector = ImageSelectorKit.create(IDCActivity.this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String imagePaths) {
                        // The front and back handlers differ only in the type part's value and in
                        // the upload method they call.
                        imageUploadMap = new HashMap<>();
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "idca"));
                        File file = new File(imagePaths);
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        // The key closes the part-name quote and opens a filename attribute. For
                        // photo.jpg the key is file"; filename="photo.jpg, which inside name="…"
                        // gives a part named file with that filename.
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), imageBody);
                        mPresenter.uploadImageA(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.iv_idcb:
                imageSelector = ImageSelectorKit.create(IDCActivity.this, new ImageSelectorKit.OnFinish() {
                    @Override
                    public void onFinish(String imagePaths) {
                        imageUploadMap = new HashMap<>();
                        imageUploadMap.put("type", RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), "idcb"));
                        File file = new File(imagePaths);
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                        imageUploadMap.put("file\"; filename=\"" + file.getName(), imageBody);
                        mPresenter.uploadImageB(imageUploadMap);
                    }
                });
                imageSelector.show();
                break;
            case R.id.btn_submit:
                // Both sides must hold a URL, either stored or newly uploaded. Otherwise a toast
                // is shown and nothing is sent.
                if (TextUtils.isEmpty(pica) || TextUtils.isEmpty(picb)) {
                    ToastUtil.showToast("请先上传证件");
                    return;
                }
                submitMap.put("pica", pica);
                submitMap.put("picb", picb);
                mPresenter.submitIDC(submitMap);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (imageSelector != null) {
            // Passed to the selector before super so it can handle the result of its own image
            // request; skipped while no image has been tapped.
            imageSelector.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_auth_idc;
    }
}
