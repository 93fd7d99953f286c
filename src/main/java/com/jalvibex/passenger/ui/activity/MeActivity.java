/*
 * Shows the account screen and routes its actions: it fills the header from cached and server
 * profile data, opens other screens from the menu rows, and runs a rename popup, a camera avatar
 * upload and sign-out. Requests go out through the injected mPresenter, and results come back
 * through the contract's show callbacks, which update the views. The sosName, sosMob and reNameStr
 * fields carry state from those callbacks to later clicks. Request code 22 and the picture
 * selector's request code tie launched screens back to onActivityResult.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braritix.msrlib.widget.ShapedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.MeActivityContract;
import com.jalvibex.passenger.presenter.activity.MeActivityPresenter;
import com.jalvibex.passenger.tcp.TcpService;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.GlideEngine;
import com.jalvibex.passenger.utils.ImageSelectorKit;
import com.jalvibex.passenger.utils.SMSUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MeActivity extends BaseActivity<MeActivityPresenter> implements MeActivityContract.View {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_sos_name)
    TextView tvSOSName;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_avatar)
    ShapedImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_mob)
    TextView tvMob;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tmp_1)
    LinearLayout tmp1;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_contact_person)
    LinearLayout llContactPerson;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.iv_rename)
    ImageView ivRename;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_pact)
    LinearLayout llPact;
    @BindView(R.id.toMineIncome)
    LinearLayout tomainIncome;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.ll_route)
    LinearLayout llRoute;
    @BindView(R.id.view_route)
    View viewRoute;
    @BindView(R.id.ll_resetmob)
    LinearLayout llResetMob;
    private int themeId;
    /**
     * pw_popu and popu_view hold the most recent rename popup; each rename click replaces both,
     * and the popup's button listeners reach the popup through these fields.
     */
    private PopupWindow pw_popu;
    private View popu_view;
    /**
     * Last emergency contact name and number taken from showSuccessMeData and passed on to
     * SettingSOSActivity; both stay null until a response with a non-empty contact name arrives.
     */
    private String sosName;
    private String sosMob;
    /**
     * Nickname last submitted from the rename popup, kept so showSuccessRenameData can display it
     * once the presenter calls back.
     */
    private String reNameStr;

    @Override
    public void initInject() {
        // Fills mPresenter through the activity component, as MeActivity_MembersInjector shows, so
        // this has to run before any mPresenter call.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("个人中心");
        // The cached name appears at once; the getMeData response may replace it through
        // showSuccessMeData.
        tvUsername.setText(CacheUtil.getUserName());
        mPresenter.getMeData(new HashMap<>());
        // A version string of 2.1, for example, is shown as V2.1.
        tvVersion.setText("V" + SMSUtil.getVersion(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields and click handlers through MeActivity_ViewBinding; until this
        // runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_me;
    }


    /**
     * Stops the TCP service, starts MainActivity with the boolean extra exit set to true, then
     * closes this screen; the data argument is not read.
     */
    @Override
    public void showSuccessData(String data) {
        stopService(new Intent(getBaseContext(), TcpService.class));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSuccessRenameData(String data) {
        // Shows reNameStr, the text last sent from the popup's OK button, not anything in data; if
        // several renames were sent, the latest typed one is shown.
        tvUsername.setText(reNameStr);
    }

    @Override
    public void showErrorData(String msg) {

    }

    @Override
    public void showSuccessMeData(MyDataBean data) {
        // A null result leaves every view and field unchanged.
        if (data == null) return;
        CacheUtil.getBooleanData("isDriver", false);
        tvMob.setText(data.getMob());
        // The SOS label and sosName and sosMob change only when a contact with a non-empty name is
        // present; otherwise they keep their earlier values.
        if (data.getSos() != null && !TextUtils.isEmpty(data.getSos().getName())) {
            tvSOSName.setText(data.getSos().getName());
            sosName = data.getSos().getName();
            sosMob = data.getSos().getMob();
        }
        String name = data.getName();
        // An empty server name keeps the cached name set in initEventAndData.
        if (!TextUtils.isEmpty(name))
            tvUsername.setText(name);

    }


    @Override
    public void showSuccessImageData(String data) {

    }

    @OnClick({R.id.ll_back, R.id.iv_avatar, R.id.ll_order, R.id.ll_coupon, R.id.ll_customer_service
            , R.id.ll_blacklist, R.id.ll_route, R.id.ll_contact_person, R.id.toMineIncome, R.id.tv_login_out,
            R.id.iv_rename, R.id.ll_pact, R.id.ll_version, R.id.ll_resetmob})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list arrives here through the debounced listeners that
        // MeActivity_ViewBinding attaches.
        switch (view.getId()) {
            //退出当前账号
            case R.id.tv_login_out:
                // Only sends the request; nothing on screen changes until the presenter calls
                // back.
                mPresenter.signout(new HashMap<>());
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_avatar:
                // The photo comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                openCamera();
                break;
            case R.id.ll_contact_person:
                // Sends the current contact, null if none has loaded, and uses request code 22 so
                // that a RESULT_OK return reloads the profile.
                Intent intent = new Intent(this, SettingSOSActivity.class);
                intent.putExtra("name", sosName);
                intent.putExtra("mob", sosMob);
                startActivityForResult(intent, 22);
                break;
            case R.id.ll_pact:
                //隐私政策
                intent = new Intent(this, WebViewCommonActivity.class);
                intent.putExtra("url", "https://www.company.example/help/privacy/index.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.ll_route:
                startActivity(new Intent(this, RouteListActivity.class));
                break;
            case R.id.ll_blacklist:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.toMineIncome:
                startActivity(new Intent(this, MyMoneyActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.ll_coupon:
                startActivity(new Intent(this, CouponListActivity.class));
                break;
            case R.id.ll_customer_service:
                intent = new Intent(this, WebViewCommonActivity.class);
                // The page address comes from the to_chat string resource, and unlike the privacy
                // page no title extra is sent.
                intent.putExtra("url", getString(R.string.to_chat));
                startActivity(intent);
                break;
            case R.id.ll_resetmob:
                startActivity(new Intent(this, ResetMobActivity.class));
                break;
            case R.id.iv_rename:
                int width = getResources().getDisplayMetrics()
                        .widthPixels;
                // The popup is 90 percent of screen width, truncated to int: a 1080 px wide screen
                // gives 972 px.
                int popupwidth = (int) (width * 0.9);

                popu_view = View.inflate(MeActivity.this, R.layout.popu_rename, null);

                // Passing true makes the popup focusable, so its EditText can take keyboard input.
                pw_popu = new PopupWindow(popu_view, popupwidth, WindowManager.LayoutParams.WRAP_CONTENT, true);
                pw_popu.setFocusable(true);
                pw_popu.setOutsideTouchable(true);
                // A background drawable is set so that touches outside the popup can close it.
                pw_popu.setBackgroundDrawable(new BitmapDrawable());

                pw_popu.showAtLocation(popu_view, Gravity.CENTER, 0, 0);

                //调暗背景
                chageWindown(0.4f);

                // Every way of closing the popup, cancel, OK or an outside touch, runs this
                // listener, so the window alpha returns to 1.0.
                pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //弹窗消失时的事件
                        chageWindown(1.0f);
                    }
                });

                EditText etMark = popu_view.findViewById(R.id.et_emarks);
                View bt_cancel = popu_view.findViewById(R.id.bt_cancel);
                bt_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pw_popu.dismiss();
                    }
                });

                View bt_ok = popu_view.findViewById(R.id.bt_ok);
                bt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Input is trimmed, so text of only spaces counts as empty: the toast is
                        // shown and the popup stays open.
                        reNameStr = etMark.getText().toString().trim();
                        if (TextUtils.isEmpty(reNameStr)) {
                            ToastUtil.showToast("请输入昵称！");
                            return;
                        }
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("name", reNameStr);
                        // The trimmed name goes under the key name; reNameStr keeps it for
                        // showSuccessRenameData.
                        mPresenter.setRename(hashMap);

                        pw_popu.dismiss();

                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Opens the picture selector straight into the camera for a single image, compressed at
     * quality 80 unless under 100 KB, shown at 160 by 160 with a circular crop layer, and returned
     * to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(1)
                .theme(themeId)// 主题样式
                .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .maxSelectNum(1) // 可选择的最大数
                .minSelectNum(1)// 最小选择数量
                .isPreviewImage(true) // 是否可预览图片
                .isCompress(true)    //是否压缩
                .compressQuality(80) //图片质量
                .glideOverride(160, 160) //显示大小
                .circleDimmedLayer(true)    //是否圆形裁剪
                .cutOutQuality(100)    //裁剪图像质量
                .minimumCompressSize(100)    // 小于多少kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled: request code 22 reloads the profile, 188 uploads the photo taken.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 22:
                        mPresenter.getMeData(new HashMap<>());
                        break;
                    case PictureConfig.CHOOSE_REQUEST:
                        // ImageSelectorKit is given this result's codes and intent, and hands a
                        // file path to the lambda, which uploads that file through setHeadImg.
                        ImageSelectorKit.create(this, path -> {
                            File file = new File(path);
                            HashMap<String, RequestBody> map = new HashMap<>();
                            // The key ends the quoted part name and adds a filename attribute, so
                            // a header written as name="key" reads name="file";
                            // filename="avatar.jpg" for a file called avatar.jpg.
                            map.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file));
                            mPresenter.setHeadImg(map);
                        }).onActivityResult(requestCode, resultCode, data);
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Sets the alpha of this activity's whole window: 0.4 while the rename popup is open and 1.0
     * after it closes. FLAG_DIM_BEHIND is added on every call, including the restore.
     */
    private void chageWindown(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }
}
