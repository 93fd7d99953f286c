package com.jalvibex.passenger.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.SMSUtil;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.application.MyApplication;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.RoutePlanningActivityContract;
import com.jalvibex.passenger.presenter.activity.RoutePlanningActivityPresenter;
import com.jalvibex.passenger.utils.DataComparedUtils;
import com.jalvibex.passenger.utils.DriveRouteQueryUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen where the passenger confirms a driver's invitation. It loads the order and shows route
 * overlap and price. It then either accepts directly or first takes a service fee through Alipay
 * or WeChat Pay.
 */
public class RoutePlanningActivity extends BaseActivity<RoutePlanningActivityPresenter> implements RoutePlanningActivityContract.View {

    /**
     * Registered with the WeChat API before each payment request and sent to the server as
     * "appid". PayPromptListener reads it too, so it stays package-visible.
     */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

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
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.atv_start_time)
    TextView atvStartTime;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.tv_car_des)
    TextView tvCarDes;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.tv_waittime)
    TextView tvWaittime;
    /**
     * All request maps are keyed by the same order id from the intent. okMap gains the payment
     * fields once a channel is picked and keeps them for any later accept call.
     */
    HashMap<String, String> okMap = new HashMap<String, String>();
    HashMap<String, String> searchMap = new HashMap<String, String>();
    HashMap<String, String> cacelMap = new HashMap<String, String>();
    HashMap<String, String> vMob = new HashMap<String, String>();
    HashMap<String, String> debugMap;
    private String driverStart;
    private String driverEnd;
    Dialog bottomDialog;
    /**
     * Set from the order detail. Until that reply arrives, tapping accept opens the fee sheet.
     */
    private boolean isPaid = false;

    @Override
    public int getLayout() {
        return R.layout.activity_routeplanning;
    }

    @Override
    public void initEventAndData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.colorBlue)
                .init();
        //注册
        EventBus.getDefault().register(this);
        // Driver start and end points used only for the route overlap calculation; they stay null
        // if the caller did not pass them.
        driverStart = this.getIntent().getStringExtra("driverStart");
        driverEnd = this.getIntent().getStringExtra("driverEnd");
        tvBaseTitle.setText("确认邀请");
        // One id feeds every request map: searchMap uses the key "id", the others use "oid".
        String id = this.getIntent().getStringExtra("id");
        cacelMap.put("oid", id);
        okMap.put("oid", id);
        searchMap.put("id", id);
        vMob.put("oid", id);
        // The reply lands in showSuccessDetailData, which sets isPaid and the amount text that the
        // fee sheet later copies.
        mPresenter.getOrderDetail(searchMap);

    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_ok, R.id.ll_call_phone, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Item 0 only cancels; the other item also blacklists via "blist". Both reuse
                // cacelMap, so the flag is overwritten on each pick.
                DialogSheet.showDialogSheet(this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int current) {
                        if (current == 0) {
                            cacelMap.put("blist", "false");
                            mPresenter.getSFRouteCancel(cacelMap);
                        } else {
                            cacelMap.put("blist", "true");
                            mPresenter.getSFRouteCancel(cacelMap);
                        }
                    }
                }, "不合适", "取消并拉入黑名单");
                break;
            case R.id.bt_ok://点击了同意邀请
                // When already paid, accept is sent without channel fields. Otherwise the bottom
                // sheet collects a payment channel first.
                if (isPaid) {
                    mPresenter.getSFEnter(okMap);
                } else {
                    //服务费支付页面
                    bottomDialog = new Dialog(this, R.style.BottomDialog);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_paydf, null);
                    TextView tv_amt = contentView.findViewById(R.id.tv_amt);
                    // Copies the text built in showSuccessDetailData, thank-you fee part included,
                    // rather than a recomputed number.
                    tv_amt.setText(tvMoney.getText().toString().trim());
                    LinearLayout ll_alipay = contentView.findViewById(R.id.ll_alipay);
                    ll_alipay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPaydf("ALIPAY");
                        }
                    });
                    //微信支付
                    LinearLayout ll_wxpay = contentView.findViewById(R.id.ll_wxpay);
                    ll_wxpay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // WeChat Pay needs the WeChat app installed. Without it only a toast
                            // is shown and no request is sent.
                            if (SMSUtil.isAppInstalled(RoutePlanningActivity.this, "com.tencent.mm")) {
                                showPaydf("WXPAY");
                            } else {
                                ToastUtil.showToast("请安装微信...");
                            }
                        }
                    });
                    bottomDialog.setContentView(contentView);
                    Window dialogWindow = bottomDialog.getWindow();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                    // Cancelling the sheet leaves okMap and isPaid untouched.
                    bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
                    bottomDialog.show();
                }
                break;
            case R.id.ll_call_phone:
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Adds the channel and client tags, then sends the same accept request. The server's reply
     * drives the payment in showSuccessData.
     */
    private void showPaydf(String cnl) {
        okMap.put("cnl", cnl);
        okMap.put("appid", WX_APP_ID);
        okMap.put("os", "PUserApp");
        mPresenter.getSFEnter(okMap);
    }

    @Override
    public void showSuccessData(OrderPlayBean data) {
        // A non-empty stat means a payment must be made. Otherwise the accept is complete, so
        // listeners refresh and the screen closes.
        if (data != null && !TextUtils.isEmpty(data.getStat())) {
            final OrderPlayBean.AlipayBean alipay = data.getAlipay();
            OrderPlayBean.WxpayBean wxpay = data.getWxpay();
            // WeChat takes priority when the reply carries both channels.
            if (wxpay != null) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp(WX_APP_ID);
                PayReq request = new PayReq();
                request.appId = wxpay.getAppid();
                request.partnerId = wxpay.getPartnerid();
                request.prepayId = wxpay.getPrepayid();
                request.packageValue = wxpay.getPackageX();
                request.nonceStr = wxpay.getNoncestr();
                request.timeStamp = wxpay.getTimestamp();
                request.sign = wxpay.getSign();
                api.sendReq(request);
            } else if (alipay != null) {
                //新开线程
                new Thread(() -> {
                    // 构造PayTask 对象
                    PayTask alipay1 = new PayTask(RoutePlanningActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay1.payV2(data.getAlipay().getInfo(), true);
                    // payV2 blocks until the user finishes, hence the worker thread. Its result
                    // returns to the main thread through the handler under SDK_PAY_FLAG.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }).start();
            }
            // The sheet closes as soon as a payment is launched, before any result is known.
            if (bottomDialog != null && bottomDialog.isShowing()) {
                bottomDialog.cancel();
            }
        } else {
            EventBus.getDefault().post(new Event.RefreshPassenger());
            finish();
        }
    }

    @Override
    public void showErrorData(String msg) {
        // Any failed request closes the screen, the initial detail load included.
        finish();
    }

    @Override
    public void showSuccessDetailData(OrderDetailBean data) {
        // route, source and target are dereferenced without checks, so the detail reply must carry
        // them.
        this.isPaid = data.isPaid();
        OrderDetailBean.RouteBean route = data.getRoute();
        // Server times are in seconds, e.g. depart 1700000000 becomes 1700000000000 ms before
        // formatting.
        atvStartTime.setText(DateFormatUtils.long2Str(route.getDepart() * 1000L, "yyyy-MM-dd HH:mm"));
        tvDriverName.setText(route.getName());
        tvCarDes.setText(route.getCno() + " · " + route.getInfo());
        tvWaittime.setText(DataComparedUtils.format(data.getAccept() * 1000L));
        String gamt = data.getGamt();
        // The thank-you fee shows only when gamt parses above zero. For example, pamt "30" and
        // gamt "5" give "30元(含感谢费5元)". A non-numeric gamt throws NumberFormatException here.
        if (!TextUtils.isEmpty(gamt) && Double.parseDouble(gamt) > 0) {
            tvMoney.setText(data.getPamt() + "元(含感谢费" + gamt + "元)");
        } else {
            tvMoney.setText(data.getPamt() + "元");
        }
        //计算顺路比例
        new DriveRouteQueryUtils().queryDriving(data.getId(), this, driverStart, driverEnd, data.getSource().getLoc(), data.getTarget().getLoc(), new DriveRouteQueryUtils.OnRouteListener() {
            @Override
            public void getRate(int rate, String driverLoc) {
                // A rate of 0 hides the label. Below 50 it shows fixed text in grey; 50 or more
                // shows the number in blue, e.g. "72% 顺路".
                if (rate == 0) {
                    tvOrderDes.setVisibility(View.GONE);
                } else {
                    tvOrderDes.setVisibility(View.VISIBLE);
                }
                if (rate >= 50) {
                    tvOrderDes.setText(rate + "% 顺路");
                    tvOrderDes.setTextColor(Color.parseColor("#3778FF"));
                } else {
                    tvOrderDes.setText("低于50% 顺路");
                    tvOrderDes.setTextColor(MyApplication.getContext().getResources().getColor(R.color.bg_text_66));
                }
            }
        });
    }

    @Override
    public void showSuccessEnterCancelData(String b) {
        // Cancel and accept share this callback; either way the list is refreshed and the screen
        // closes.
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();
    }

    @Override
    public void showSucessVmobData(VmobBean data) {
        CommonUtils.callPhone(this, data.getMob());
    }

    @Override
    public void showSucessDebugMoney(String result) {//Debug完成的回调
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();
    }

    /**
     * The handler acts only on this value, and PayPromptListener sends the literal 1, so the two
     * must stay equal.
     */
    private static final int SDK_PAY_FLAG = 1;

    final MyHandler handler = new MyHandler(this);

    /**
     * Static, with a weak reference, so pending messages do not keep a finished activity alive.
     */
    static class MyHandler extends Handler {
        private final WeakReference<RoutePlanningActivity> mActivity;

        public MyHandler(RoutePlanningActivity activity) {
            mActivity = new WeakReference<RoutePlanningActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RoutePlanningActivity activity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // A toast shows the outcome, then the screen returns to MainActivity with
                    // Refresh set, whether or not the payment succeeded.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    EventBus.getDefault().post(new Event.RefreshPassenger());
                    if (activity == null) {
                        break;
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("Refresh", true);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 收到刷新事件时关闭页面。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshPassenger refresh) {
        // Also fires for the events this screen posts itself just before its own finish().
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initEventAndData. Without it the bus would keep holding
        // this activity.
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
    }
}
