/*
 * Home screen for placing and tracking errand orders in send and take modes. Location fixes from
 * AMap fill the start and end address labels and seed two address beans, then trigger the
 * city-state and banner requests; address pickers later replace those beans through
 * onActivityResult. Requests go out through mPresenter, and the answers come back through the
 * show* callbacks, which refill the running-order list, set the banner background or launch WeChat
 * or Alipay payment. Alipay results return on the main thread through MyHandler. initLazyData
 * registers with EventBus and starts location, and onDestroyView undoes both.
 */
package com.jalvibex.passenger.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.braritix.msrlib.view.promptview.PromptDialog;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.BannerBeans;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.bean.UUOrderBean;
import com.jalvibex.passenger.bean.UUStateBean;
import com.jalvibex.passenger.contract.UUMainFragmentContract;
import com.jalvibex.passenger.presenter.fragment.UUMainFragmentPresenter;
import com.jalvibex.passenger.ui.activity.UUAddressCommonEndSearchActivity;
import com.jalvibex.passenger.ui.activity.UUAddressCommonSearchActivity;
import com.jalvibex.passenger.ui.activity.UUSendEndAddressActivity;
import com.jalvibex.passenger.ui.activity.UUSendStartAddressActivity;
import com.jalvibex.passenger.ui.adapter.UUMainFragmentOrderAdapter;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.SMSUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 首页
 */
public class UUMainFragment extends BaseNetFragment<UUMainFragmentPresenter> implements UUMainFragmentContract.View {
    /**
     * ButterKnife fills these view fields from the fragment layout, so they are usable only after
     * the views are bound.
     */
    @BindView(R.id.tv_sent_start)
    TextView tvSentStart;
    /**
     * Its listener keeps exactly one of the send and take panels visible.
     */
    @BindView(R.id.radiagrop)
    RadioGroup radiagrop;
    @BindView(R.id.tv_common_sent_end)
    TextView tvCommonSentEnd;
    @BindView(R.id.tv_common_sent_start)
    TextView tvCommonSentStart;
    @BindView(R.id.tv_send_end)
    TextView tvSendEnd;
    @BindView(R.id.ll_main_send)
    LinearLayout llMainSend;
    @BindView(R.id.tv_take_end)
    TextView tvTakeEnd;
    @BindView(R.id.tv_take_start)
    TextView tvTakeStart;
    @BindView(R.id.tv_common_take_end)
    TextView tvCommonTakeEnd;
    @BindView(R.id.tv_common_take_start)
    TextView tvCommonTakeStart;
    @BindView(R.id.btn_send)
    RadioButton btnSend;
    @BindView(R.id.btn_take)
    RadioButton btnTake;
    @BindView(R.id.ll_main_take)
    LinearLayout llMainTake;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_taker_end)
    LinearLayout llTakerEnd;
    @BindView(R.id.ll_send_stat)
    LinearLayout llSendStat;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;

    private HashMap vMob;
    /**
     * The adapter is built over this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<UUOrderBean> dataList = new ArrayList<>();
    private UUMainFragmentOrderAdapter myOrderAdapter;
    /**
     * Used until the first accepted location fix replaces it with that fix's ad code.
     */
    private String cityCode = "110000";
    /**
     * The request maps below are reused across calls; each call puts the same keys again and
     * overwrites the old values.
     */
    HashMap<String, String> bannerMap = new HashMap<>();
    HashMap<String, String> orderlistMap = new HashMap<>();
    HashMap<String, String> uustateMap = new HashMap<>();

    /**
     * Created in initLocation; stopped and destroyed after the first accepted fix and again in
     * onDestroyView.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Stays empty until a fix with a city arrives; every picker click checks it and refuses to
     * open while it is empty.
     */
    private String cityName = "";
    private String startAdcode;
    /**
     * The place name without the city prefix: the AOI name if present, else the POI name, else the
     * full address.
     */
    private String noCityAddress;
    private double latitude_start;
    private double longitude_start;
    /**
     * Start point for send mode, first built from the location fix and then replaced by results of
     * request 1111.
     */
    StationsDetailBean.PointBean locationAddressBean_sent;
    /**
     * End point for take mode, first built from the location fix and then replaced by results of
     * request 2222.
     */
    StationsDetailBean.PointBean locationAddressBean_take;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_uu_main, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Registering here pairs with the unregister in onDestroyView; onRefresh receives events only
     * between the two.
     */
    @Override
    protected void initLazyData() {
        EventBus.getDefault().register(this);

        initLocation();
        setPullRefresher();

        //未完成订单
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter must exist before refreshOrdeRuning, because showSucessOrderData notifies it
        // only when it is not null.
        myOrderAdapter = new UUMainFragmentOrderAdapter(R.layout.adapter_uuorder_running, dataList);
        recyclerViewOrder.setLayoutManager(linearLayoutManager);
        recyclerViewOrder.setAdapter(myOrderAdapter);
        refreshOrdeRuning();
        radiagrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_send:
                        llMainSend.setVisibility(View.VISIBLE);
                        llMainTake.setVisibility(View.GONE);
                        break;
                    case R.id.btn_take:
                        llMainTake.setVisibility(View.VISIBLE);
                        llMainSend.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Only these three child views report clicks, and the handler below switches on their ids.
        myOrderAdapter.addChildClickViewIds(R.id.ll_cancel, R.id.ll_call, R.id.ll_pay);
        myOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes dataList directly, because that list is the adapter's data.
                UUOrderBean orderRuningBean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_cancel:
                        showCancelPopu(dataList.get(position).getId());
                        break;
                    case R.id.ll_call:
                        callPhone("4000000000", "是否拨打客服电话？");
                        break;
                    case R.id.ll_pay:
                        // A paid order's button contacts the courier, and only when a courier with
                        // a non-empty phone number exists. An unpaid order's button opens a bottom
                        // sheet with the amount and a choice of Alipay or WeChat.
                        if (orderRuningBean.isPaid()) {
                            UUOrderBean.DmanBean dman = orderRuningBean.getDman();
                            String mob = dman != null ? dman.getMob() : null;
                            if (dman != null && !TextUtils.isEmpty(mob))
                                callPhone(mob, "是否联系跑男？");
                            else {
                                ToastUtil.showToast("等待跑男接单");
                            }
                        } else {
                            String ramt = orderRuningBean.getRamt();
                            // Kept in a field so the pay-order callback and PayClickListener can
                            // close it later.
                            bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
                            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_paydf, null);
                            TextView tvAmt = contentView.findViewById(R.id.tv_amt);
                            tvAmt.setText(ramt);
                            LinearLayout llAlipay = contentView.findViewById(R.id.ll_alipay);
                            LinearLayout wx = contentView.findViewById(R.id.ll_wxpay);
                            llAlipay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The sheet is closed before the pay-order request goes out;
                                    // the payment itself starts in showSucessOrderPayData.
                                    bottomDialog.cancel();
                                    showPaydf("ALIPAY", orderRuningBean.getId());
                                }
                            });
                            wx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomDialog.cancel();
                                    // Without WeChat installed, only a toast is shown and no pay
                                    // order is requested.
                                    if (SMSUtil.isWxAppInstalledAndSupported(mActivity, "com.tencent.mm")) {
                                        showPaydf("WXPAY", orderRuningBean.getId());
                                    } else {
                                        ToastUtil.showToast("请安装微信...");
                                    }
                                }
                            });

                            bottomDialog.setContentView(contentView);
                            Window dialogWindow = bottomDialog.getWindow();
                            // Anchors the sheet to the bottom at full screen width, with its
                            // height wrapping the content.
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                            bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                }
                            });
                            bottomDialog.setCanceledOnTouchOutside(true);
                            bottomDialog.show();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Always requests the first page of up to 10 orders in state Running, with no paging. Any
     * exception, for example a null mPresenter, is caught and ignored, so nothing on screen
     * changes. The result arrives in showSucessOrderData.
     */
    public void refreshOrdeRuning() {
        try {
            orderlistMap.put("page", "1");
            orderlistMap.put("size", "10");
            orderlistMap.put("state", "Running");
            mPresenter.getUUOrderList(orderlistMap);
        } catch (Exception e) {
        }
    }

    /**
     * After a successful cancel the list is reloaded, so the cancelled order drops out of the
     * Running list.
     */
    @Override
    public void showSucessOrderCancelData(String data) {
        ToastUtil.showToast("取消成功");
        refreshOrdeRuning();
    }


    private HashMap<String, String> orderPayMap;

    /**
     * The first parameter carries the channel string, either "ALIPAY" or "WXPAY". The map holds
     * the order id as oid, the channel as cnl and the app id, and the reply comes to
     * showSucessOrderPayData.
     */
    private void showPaydf(String ALIPAY, String id) {
        //请求支付订单
        orderPayMap = new HashMap<>();
        orderPayMap.put("oid", id);
        orderPayMap.put("cnl", ALIPAY);
        orderPayMap.put("appid", "YOUR_WX_APP_ID");
        mPresenter.orderPayUU(orderPayMap);
    }

    /**
     * Package-visible so PayClickListener can close it.
     */
    Dialog bottomDialog;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment, and it is where Alipay results are delivered.
     */
    final MyHandler handler = new MyHandler(this);

    private void setPullRefresher() {
        // Load-more stays off, because refreshOrdeRuning only ever asks for page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新列表数据
                refreshOrdeRuning();
                // Ends the refresh animation after 1500 ms, whether or not the order request has
                // returned yet.
                refreshlayout.finishRefresh(1500);
            }
        });
    }


    @Override
    public void showSucessBannersData(List<BannerBeans> data, long time) {
        // Keeps only the groups whose advp equals "APP_PT_INDEX_TOP" ignoring case, the same slot
        // requested in initLocation. Every bean must have a non-null advp, since equalsIgnoreCase
        // is called on it.
        List<BannerBeans> collect = data.stream().filter(beans -> {
            String advp = beans.getAdvp();
            if (advp.equalsIgnoreCase("APP_PT_INDEX_TOP")) {
                return true;
            }
            return false;
        }).collect(Collectors.toList());
        if (collect != null && collect.size() > 0) {
            //查看当前城市/
            if (collect.get(0).getAdvs() != null && collect.get(0).getAdvs().size() > 0) {
                // Only the first matching group's first ad is used. For example, two matching
                // groups with three ads each show only the image of group 0, ad 0.
                BannerBeans bannerBeans = collect.get(0);
                if (bannerBeans.getAdvs() != null && bannerBeans.getAdvs().size() > 0) {
                    if (!TextUtils.isEmpty(bannerBeans.getAdvs().get(0).getImg())) {
                        Glide.with(mActivity).asBitmap().load(bannerBeans.getAdvs().get(0).getImg())
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        try {
                                            //  创建drawable
                                            BitmapDrawable bd = new BitmapDrawable(resource);
                                            // The bitmap arrives asynchronously from Glide and
                                            // becomes the header background; any failure here is
                                            // only logged.
                                            rlOne.setBackground(bd);
                                        } catch (Exception e) {
                                            MyLog.e("exce", e.toString());
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    @Override
    public void showErrorData(String data) {

    }


    @Override
    public void showSucessOrderData(List<UUOrderBean> data, long time) {
        // Clearing first means a null or empty reply leaves the list empty, instead of keeping
        // stale orders.
        dataList.clear();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        if (myOrderAdapter != null)
            myOrderAdapter.notifyDataSetChanged();

        // With no running orders, both the list and its "pending" heading are hidden.
        if (dataList.size() <= 0) {
            recyclerViewOrder.setVisibility(View.GONE);
            tvPending.setVisibility(View.GONE);
        } else {
            recyclerViewOrder.setVisibility(View.VISIBLE);
            tvPending.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSucessOrderPayData(OrderPlayBean data) {
        if (data == null) {
            ToastUtil.showToast("未获取到支付订单");
            return;
        }
        // The same channel choice as PayClickListener: WeChat is tried first, and Alipay is used
        // only when there is no WeChat payload.
        OrderPlayBean.AlipayBean alipay = data.getAlipay();
        OrderPlayBean.WxpayBean wxpay = data.getWxpay();
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), null);
            api.registerApp("YOUR_WX_APP_ID");
            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.packageValue = wxpay.getPackageX();
            req.nonceStr = wxpay.getNoncestr();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            // The WeChat branch only hands the request to the WeChat app and does not refresh the
            // order list here.
            api.sendReq(req);
        } else if (alipay != null) {
            Runnable payRunnable = () -> {
                PayTask alipay1 = new PayTask(getActivity());
                // payV2 blocks until the Alipay screen returns, so it runs on a worker thread; its
                // result map travels back to the main thread through handler.
                Map<String, String> result = alipay1.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            };
            // 在子线程中调起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // Closes the payment sheet if it is still open, whichever branch ran.
        if (bottomDialog != null && bottomDialog.isShowing())
            bottomDialog.cancel();
    }

    /**
     * Shows a success toast and reloads, so the paid order shows its new state.
     */
    @Override
    public void showSucessDebugMoney(String data) {
        ToastUtil.showToast("支付成功");
        refreshOrdeRuning();
    }

    @Override
    public void ShowSuccessData(UUStateBean data) {

    }

    // 监听支付宝
    @SuppressLint("HandlerLeak")
    static class MyHandler extends Handler {
        /**
         * A weak reference lets a pending message arrive without keeping a destroyed fragment
         * alive. The toast still shows in that case, but the refresh is skipped.
         */
        private final WeakReference<UUMainFragment> mActivity;

        public MyHandler(UUMainFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            UUMainFragment activity = mActivity.get();
            // Only SDK_PAY_FLAG is handled; any other what value is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Map map = (Map) msg.obj;
                    PayResult payResult = new PayResult(map);
                    // resultStatus 为 9000 表示支付成功
                    String resultStatus = payResult.getResultStatus();
                    // Any other status, including a null one, counts as a failure. The list is
                    // refreshed either way.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    if (activity != null) {
                        activity.refreshOrdeRuning();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Its value 1 must match the literal that PayClickListener puts in its messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Hold the most recent cancel popup; each showCancelPopu replaces both.
     */
    private View popu_view;
    private PopupWindow pw_popu;

    /**
     * Dims the whole activity window by changing its alpha: 0.4 while the cancel popup is up and
     * 1.0 once it is dismissed.
     */
    private void chageWindown(float bg) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = bg;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
    }

    /**
     * The last located "province · city" title and full address, also saved to the cache under the
     * same keys.
     */
    private String callTitle = "";
    private String callDes = "";

    /**
     * Location runs continuously in high-accuracy mode every 2000 ms until a fix arrives with
     * error code 0 and a non-empty city. That fix is processed once, and the client is then
     * stopped and destroyed. Failed fixes and fixes without a city are ignored, and the next
     * attempt follows 2 s later.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                    String poiName1 = amapLocation.getPoiName();
                    //查看当前城市/
                    if (TextUtils.isEmpty(amapLocation.getCity())) {
                        return;
                    }
                    callTitle = amapLocation.getProvince() + " · " + amapLocation.getCity();
                    callDes = amapLocation.getAddress();

                    CacheUtil.saveStringData("callTitle", callTitle);
                    CacheUtil.saveStringData("callDes", callDes);


                    // For example, with an empty AOI and a POI named "Park", both labels read
                    // "<city> · Park" and noCityAddress becomes "Park".
                    String aoiName = amapLocation.getAoiName();
                    if (!TextUtils.isEmpty(aoiName)) {
                        tvSentStart.setText(amapLocation.getCity() + " · " + aoiName);
                        tvTakeEnd.setText(amapLocation.getCity() + " · " + aoiName);
                        noCityAddress = aoiName;
                    } else {
                        if (!TextUtils.isEmpty(poiName1)) {
                            tvSentStart.setText(amapLocation.getCity() + " · " + poiName1);
                            tvTakeEnd.setText(amapLocation.getCity() + " · " + poiName1);
                            noCityAddress = poiName1;
                        } else {
                            tvSentStart.setText(amapLocation.getCity() + " · " + amapLocation.getAddress());
                            tvTakeEnd.setText(amapLocation.getCity() + " · " + amapLocation.getAddress());
                            noCityAddress = amapLocation.getAddress();
                        }
                    }
                    cityName = amapLocation.getCity();
                    startAdcode = amapLocation.getAdCode();
                    // From here on, the city-state and banner requests and both address beans use
                    // the located ad code instead of the default.
                    cityCode = startAdcode;

                    CacheUtil.saveStringData("cityCode", cityCode);
                    //实时更新
                    CacheUtil.saveStringData("cityCode_system", startAdcode);
                    latitude_start = amapLocation.getLatitude();
                    longitude_start = amapLocation.getLongitude();
                    // Stopping here means later callbacks never rebuild the beans and overwrite
                    // the addresses the user picked.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();

                    //获取城市有无开通跑男功能
                    uustateMap.put("code", cityCode);
                    mPresenter.getUUState(uustateMap);

                    // The send and take beans get identical contents but are separate objects, so
                    // replacing one through onActivityResult leaves the other alone.
                    locationAddressBean_sent = new StationsDetailBean.PointBean();
                    locationAddressBean_sent.setName(noCityAddress);
                    locationAddressBean_sent.setCityName(cityName);
                    locationAddressBean_sent.setPhone(CacheUtil.getMob());
                    locationAddressBean_sent.setXingming(CacheUtil.getUserName());
                    try {
                        // loc is "longitude,latitude", cut to 6 decimals toward zero. For example,
                        // 116.4073958 becomes 116.407395 and -1.2345678 becomes -1.234567.
                        // BigDecimal.valueOf throws on NaN or infinity, and in that case the raw
                        // doubles are used instead.
                        locationAddressBean_sent.setLoc(BigDecimal.valueOf(longitude_start).setScale(6, BigDecimal.ROUND_DOWN).toString() +
                                "," + BigDecimal.valueOf(latitude_start).setScale(6, BigDecimal.ROUND_DOWN).toString());
                    } catch (Exception e) {
                        locationAddressBean_sent.setLoc(longitude_start + "," + latitude_start);
                    }
                    locationAddressBean_sent.setRecommend(false);
                    locationAddressBean_sent.setAdCode(cityCode);


                    locationAddressBean_take = new StationsDetailBean.PointBean();
                    locationAddressBean_take.setName(noCityAddress);
                    locationAddressBean_take.setCityName(cityName);
                    locationAddressBean_take.setPhone(CacheUtil.getMob());
                    locationAddressBean_take.setXingming(CacheUtil.getUserName());
                    try {
                        locationAddressBean_take.setLoc(BigDecimal.valueOf(longitude_start).setScale(6, BigDecimal.ROUND_DOWN).toString() +
                                "," + BigDecimal.valueOf(latitude_start).setScale(6, BigDecimal.ROUND_DOWN).toString());
                    } catch (Exception e) {
                        locationAddressBean_take.setLoc(longitude_start + "," + latitude_start);
                    }
                    locationAddressBean_take.setRecommend(false);
                    locationAddressBean_take.setAdCode(cityCode);

                    //获取城市编号广告位
                    bannerMap.put("advp", "APP_PT_INDEX_TOP");
                    // Asks for one ad from the top-of-index slot for this city; the reply goes to
                    // showSucessBannersData.
                    bannerMap.put("size", "1");
                    bannerMap.put("code", startAdcode);
                    mPresenter.getBanners(bannerMap);

                    try {
                        //缓存当前经纬度
                        CacheUtil.saveStringData("ibs", NumberFormatUtils.format(amapLocation.getLatitude()) + "/"
                                + NumberFormatUtils.format(amapLocation.getLongitude()));
                    } catch (Exception e) {

                    }
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式
        option.setNeedAddress(true);//设置是否返回地址信息
        // With once-location off, the client keeps calling back every interval until the listener
        // stops it.
        option.setOnceLocation(false);//设置是否只定位一次
        option.setWifiActiveScan(true);//设置是否强制刷新WIFI
        option.setMockEnable(false);//设置是否允许模拟位置
        option.setInterval(2000);//设置定位间隔,单位毫秒
        mLocationClient.setLocationOption(option);//给定位客户端对象设置定位参数AMapLocationClient
        mLocationClient.startLocation();//启动定位
    }

    /**
     * Each branch checks cityName first, because the address beans are still null before a
     * location fix. Requests 1111 and 2222 return a picked address to onActivityResult, while the
     * other screens start without a result.
     */
    @OnClick({R.id.tv_common_sent_start, R.id.tv_common_sent_end, R.id.tv_take_start, R.id.tv_common_take_end,
            R.id.ll_send_stat, R.id.ll_taker_end, R.id.tv_send_end, R.id.tv_common_take_start})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_send_stat:
                intent = new Intent(getActivity(), UUSendStartAddressActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_sent);
                intent.putExtra("isSend", true);
                startActivityForResult(intent, 1111);
                break;
            case R.id.ll_taker_end:
                intent = new Intent(getActivity(), UUSendStartAddressActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_take);
                intent.putExtra("isSend", false);
                startActivityForResult(intent, 2222);
                break;
            case R.id.tv_common_sent_end:
                intent = new Intent(getActivity(), UUAddressCommonEndSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_sent);
                intent.putExtra("isSend", true);
                startActivity(intent);
                break;
            case R.id.tv_common_sent_start:
                intent = new Intent(getActivity(), UUAddressCommonSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                // The common search screen gets only the city name and ad code, not the whole
                // bean.
                intent.putExtra("cityName", locationAddressBean_sent.getCityName());
                intent.putExtra("cityCode", locationAddressBean_sent.getAdCode());
                startActivityForResult(intent, 1111);
                break;
            case R.id.tv_common_take_end:
                intent = new Intent(getActivity(), UUAddressCommonSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("cityName", locationAddressBean_take.getCityName());
                intent.putExtra("cityCode", locationAddressBean_take.getAdCode());
                startActivityForResult(intent, 2222);
                break;
            case R.id.tv_common_take_start:
                intent = new Intent(getActivity(), UUAddressCommonEndSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_take);
                intent.putExtra("isSend", false);
                startActivity(intent);
                break;
            case R.id.tv_send_end:
                intent = new Intent(getActivity(), UUSendEndAddressActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_sent);
                intent.putExtra("isSend", true);
                startActivity(intent);
                break;
            case R.id.tv_take_start:
                intent = new Intent(getActivity(), UUSendEndAddressActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("addressBean", locationAddressBean_take);
                intent.putExtra("isSend", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current beans and labels unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1111 updates the send start and its label, 2222 the take end and its label. The label is
        // built from city, " · ", name and memo, with the memo appended directly.
        if (requestCode == 1111) {
            locationAddressBean_sent = (StationsDetailBean.PointBean) data.getSerializableExtra("addressBean");
            if (locationAddressBean_sent != null)
                tvSentStart.setText(locationAddressBean_sent.getCityName() + " · " + locationAddressBean_sent.getName()
                        + locationAddressBean_sent.getMemo());
        } else if (requestCode == 2222) {
            locationAddressBean_take = (StationsDetailBean.PointBean) data.getSerializableExtra("addressBean");
            if (locationAddressBean_take != null)
                tvTakeEnd.setText(locationAddressBean_take.getCityName() + " · " + locationAddressBean_take.getName()
                        + locationAddressBean_take.getMemo());
        }
    }

    /**
     * Opens a centered cancel popup over the order list, with four preset reasons and a remark
     * field. Confirming sends the order id and the joined cause to getUUOrderCancel, and the reply
     * goes to showSucessOrderCancelData.
     */
    private void showCancelPopu(String orderId) {
        int width = getResources().getDisplayMetrics().widthPixels;
        // For example, a screen 1080 px wide gives a popup 972 px wide.
        int wow2 = (int) (width * 0.9);
        popu_view = View.inflate(mActivity, R.layout.popu_cancel, null);
        pw_popu = new PopupWindow(popu_view, wow2,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_popu.setFocusable(true);
        pw_popu.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        pw_popu.setBackgroundDrawable(new BitmapDrawable());
        int xOff = 0;
        pw_popu.showAtLocation(recyclerViewOrder, Gravity.CENTER, xOff, 0);
        chageWindown(0.4f);

        LabelsView labels = popu_view.findViewById(R.id.labels);
        //标签。
        ArrayList<String> label = new ArrayList<>();
        label.add("临时有事");
        label.add("价格过高");
        label.add("已派送");
        label.add("其他");
        labels.setLabels(label);
        //回调监听
        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on every dismissal (cancel button, outside touch or confirm), so the window
                // dimming is always undone.
                chageWindown(1.0f);
            }
        });
        EditText etMark = popu_view.findViewById(R.id.et_emarks);
        View cancel = popu_view.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw_popu.dismiss();
            }
        });

        View gohome = popu_view.findViewById(R.id.bt_ok);
        gohome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected labels are joined with commas, and the remark, if any, goes last.
                // For example, two labels plus the remark "late" give "label1,label2,late".
                List selectLabelDatas = labels.getSelectLabelDatas();
                String trim = etMark.getText().toString().trim();
                if (selectLabelDatas.size() > 0) {
                    String s = String.join(",", selectLabelDatas);
                    if (!TextUtils.isEmpty(trim)) {
                        trim = s + "," + trim;
                    } else {
                        trim = s;
                    }
                }

                // With no label selected and an empty remark, the popup stays open and no request
                // is sent.
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.showToast("原因描述不能为空！");
                    return;
                }

                HashMap<String, String> cancelMap = new HashMap<>();
                cancelMap.put("id", orderId);
                cancelMap.put("cause", trim);
                mPresenter.getUUOrderCancel(cancelMap);
                pw_popu.dismiss();
            }
        });
    }

    PromptDialog promptDialog;

    /**
     * 拨打电话
     */
    private void callPhone(String phone, String des) {
        // Dials only after the user confirms, and the number is passed on as given. Cancel just
        // closes the dialog.
        promptDialog = new PromptDialog(mActivity);
        PromptButton okButton = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                CommonUtils.callPhone(mActivity, phone);
            }
        });
        PromptButton cancelButton = new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
            }
        });
        okButton.setTextColor(Color.parseColor("#fb7550"));
        cancelButton.setTextColor(Color.parseColor("#fb7550"));
        okButton.setDelyClick(true);
        promptDialog.showWarnAlert(des, cancelButton, okButton);
    }

    /**
     * Lets other screens trigger a reload of the running orders, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshUU refresh) {
        refreshOrdeRuning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Also covers the case where no accepted fix ever arrived, so location updates stop once
        // the view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
