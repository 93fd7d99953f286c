/*
 * Builds the passenger home screen for cross-city trips and drives it from presenter callbacks.
 * initLazyData asks the presenter for banners, bottom ads, stations, running orders and recent
 * trips, then starts a location request; each show* callback fills its own view. The location fix
 * and the station list both feed initStartLocation, which picks the start station and then loads
 * hot lines, so whichever of the two arrives second does the match. Running orders offer cancel,
 * call and pay; pay requests orderPay and then launches WeChat or Alipay, and the Alipay result
 * returns through MyHandler. Pull-to-refresh, EventBus refresh events and Alipay results all
 * reload through refreshOrdeRuning.
 */
package com.jalvibex.passenger.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.GsonUtil;
import com.braritix.msrlib.utils.SMSUtil;
import com.braritix.msrlib.view.DialogSheet;
import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.braritix.msrlib.view.promptview.PromptDialog;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.OrderRuningBean;
import com.jalvibex.passenger.bean.RecentTrip;
import com.jalvibex.passenger.bean.StationsBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.CrossCityFragmentContract;
import com.jalvibex.passenger.presenter.fragment.CrossCityFragmentPresenter;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;
import com.jalvibex.passenger.ui.adapter.MainActivityOrderAdapter;
import com.jalvibex.passenger.ui.adapter.MainActivityRecentTripAdapter;
import com.jalvibex.passenger.ui.adapter.MyGridAdapter;
import com.jalvibex.passenger.ui.adapter.MyGridAdapter01;
import com.jalvibex.passenger.ui.view.CustomGridView;
import com.jalvibex.passenger.ui.view.HorizontalItemDecoration;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife, and network work goes through the injected mPresenter, whose
 * results come back through the CrossCityFragmentContract.View callbacks below.
 */
public class CrossCityFragment extends BaseNetFragment<CrossCityFragmentPresenter> implements CrossCityFragmentContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.gv_grid)
    CustomGridView gvGrid;
    @BindView(R.id.history_line)
    RecyclerView ry_historyLine;
    @BindView(R.id.ry_hotline)
    CustomGridView ryHotline;
    @BindView(R.id.ll_hotsline)
    LinearLayout llHotLine;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.tocall_110)
    LinearLayout tocall_110;
    private MyGridAdapter myAdapter;
    private MainActivityOrderAdapter myOrderAdapter;
    private MainActivityRecentTripAdapter recentTripAdapter;
    /**
     * Full station list from the presenter, null until showSuccessData runs. It is used to match
     * the start station, to resolve recent and hot lines, and to build the drop-off list.
     */
    List<StationsBean> stationsBeanList;
    /**
     * Current start station, set either by the location match or by the start picker's result. Its
     * target list of station ids decides which drop-off stations are offered.
     */
    StationsBean selectStation;
    /**
     * Set when the user picks a start station by hand, so a later location fix or station list
     * does not overwrite it. initLocation clears it again.
     */
    private boolean startPicked = false;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Message.what value that MyHandler uses to recognise the map returned by the Alipay call.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Dialog bottomDialog;
    private HashMap<String, String> orderPayMap;
    /**
     * Raw map holding the virtual-number request: order id, identity and business type.
     */
    private HashMap vMob;

    /**
     * Request parameter maps are reused across calls. bannerMap and adBottomMap get the area code
     * after a location fix, hotLineMap's scode follows the start station, and recentTripMap is
     * always sent empty.
     */
    HashMap<String, String> bannerMap = new HashMap<>();
    HashMap<String, String> adBottomMap = new HashMap<>();
    HashMap<String, String> cancelMap = new HashMap<>();
    HashMap<String, String> recentTripMap = new HashMap<>();
    HashMap<String, String> hotLineMap = new HashMap<>();

    /**
     * Filled from the first successful location fix and shown in the emergency-call dialog. Both
     * are empty strings until then.
     */
    private String callTitle="", callDes="";

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated with a null root, so the layout's own root layout params are not applied
        // against a parent here.
        return inflater.inflate(R.layout.fragment_crosscity, null);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Nothing is paused or released when the fragment becomes hidden.
     */
    @Override
    protected void onInvisible() {

    }


    /**
     * Runs once, the first time the fragment's data is loaded: it sends the first requests, wires
     * the lists, and starts location last so that stations and location can arrive in either
     * order.
     */
    @Override
    protected void initLazyData() {

        // The first ad requests use a fixed code because no location is known yet. The location
        // listener sends them again with the real area code.
        bannerMap.put("advp", "APP_IDX_BANNER");
        bannerMap.put("size", "4");
        bannerMap.put("code", "100000");
        adBottomMap.put("size", "12");
        adBottomMap.put("advp", "APP_IDX_BOTTOM");
        adBottomMap.put("code", "100000");

        mPresenter.getBanner(bannerMap);
        mPresenter.getAdBottom(adBottomMap);
        // Registers for Event.RefreshPassenger. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        setPullRefresher();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The recent-trip row scrolls sideways, with 6 passed as the spacing between items.
        ry_historyLine.addItemDecoration(new HorizontalItemDecoration(6, mActivity));
        ry_historyLine.setLayoutManager(layoutManager);

        LinearLayoutManager ll = new LinearLayoutManager(mActivity);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOrder.setLayoutManager(ll);

        // Stations and running orders are requested with no parameters. The station result
        // triggers the start-station match.
        mPresenter.getStations(new HashMap<>());
        mPresenter.getOrderRuning(new HashMap<>());
        mPresenter.getRecentTrip(recentTripMap);
        initLocation();

    }

    @Override
    public void showErrorData(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * Caches the station list as JSON under "stationsBeanList", then tries the start match. If no
     * location fix has arrived yet, adCode is empty and the match waits for the location listener
     * to call it.
     */
    @Override
    public void showSuccessData(List<StationsBean> data, long time) {
        stationsBeanList = data;
        CacheUtil.saveStringData("stationsBeanList", GsonUtil.GsonString(stationsBeanList));
        initStartLocation();
    }

    @Override
    public void showSucessBannerData(List<BannerBean> data, long time) {
        // The banner is hidden when the list is empty, but an adapter is still set on it.
        if (data != null && data.size() > 0) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        banner.setAdapter(new BannerImageAdapter<BannerBean>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                        try {
                            // Each image loads with 30 px rounded corners. Load errors are printed
                            // and the slot is left empty.
                            Glide.with(holder.itemView)
                                    .load(data.getImg())
                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                    .into(holder.imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(mActivity))
                .setOnBannerListener(new OnBannerListener<BannerBean>() {
                    @Override
                    public void OnBannerClick(BannerBean data, int position) {
                        // The banner's act field is parsed as a JSON object and only its "target"
                        // entry is used, as the web page's URL. An unparsable act or an empty
                        // target makes the click do nothing.
                        Map<String, String> maps = GsonUtil.GsonToMaps(data.getAct(), String.class);
                        String url = maps == null ? null : maps.get("target");
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                        intent.putExtra("title", data.getTitle());
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                });

    }

    /**
     * The top ad slot is never requested here, so this callback shows nothing.
     */
    @Override
    public void showSucessAdTopData(List<BannerBean> data, long time) {

    }

    /**
     * Fills the ad grid below the order list. A click opens the item's act "target" URL in the web
     * view, titled with the item title.
     */
    @Override
    public void showSucessAdBottomData(List<BannerBean> data, long time) {
        if (data != null && data.size() > 0) {
            gvGrid.setVisibility(View.VISIBLE);
            myAdapter = new MyGridAdapter(mActivity, data);
            gvGrid.setAdapter(myAdapter);
            gvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items with an empty act are skipped before parsing, so only non-empty JSON
                    // reaches GsonToMaps.
                    if (TextUtils.isEmpty(data.get(position).getAct())) {
                        return;
                    }
                    Map<String, String> maps = GsonUtil.GsonToMaps(data.get(position).getAct(), String.class);
                    String url = maps.get("target");
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", data.get(position).getTitle());
                    startActivity(intent);
                }
            });
        } else {
            gvGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the running orders with cancel, call and pay actions. The "pending" label is visible
     * only when there is at least one order.
     */
    @Override
    public void showSucessOrderRuningData(final List<OrderRuningBean> dataList, long time) {
        if (dataList != null && dataList.size() > 0) {
            tvPending.setVisibility(View.VISIBLE);
        } else {
            tvPending.setVisibility(View.GONE);
        }
        // A new adapter is built on every refresh. The click listener captures this dataList, so
        // each position indexes the list that is actually shown.
        myOrderAdapter = new MainActivityOrderAdapter(R.layout.adapter_order_running, dataList);
        recyclerViewOrder.setAdapter(myOrderAdapter);
        myOrderAdapter.notifyDataSetChanged();
        // Child click ids must be registered before setOnItemChildClickListener delivers clicks
        // for those views.
        myOrderAdapter.addChildClickViewIds(R.id.ll_cancel,R.id.ll_call, R.id.ll_pay);
        myOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderRuningBean runingBean = dataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_cancel:
                        // Only unpaid orders can be cancelled from the app. A paid order shows a
                        // toast that sends the user to customer service.
                        if (runingBean.isPaid()){
                            ToastUtil.showToast("订单已支付，请联系客服取消");
                        }else {
                            showCancelPopu(dataList.get(position).getId());
                        }
                        break;
                    case R.id.ll_call:
                        // Dials the line's htel number after a confirmation dialog.
                        callPhone(runingBean.getLine().getHtel(), "是否拨打客服电话？");
                        break;
                    case R.id.ll_pay:
                        // For a paid order the pay button acts as "contact driver". A route with a
                        // mob number means a driver is assigned, so a virtual number is requested
                        // and the result arrives in showSucessVmobData. Otherwise a toast says the
                        // driver is still pending.
                        if (runingBean.isPaid()) {

                            OrderRuningBean.RouteBean route = runingBean.getRoute();
                            String mob = route == null ? null : route.getMob();
                            if (route == null || TextUtils.isEmpty(mob)) {
                                ToastUtil.showToast("待安排司机");
                            } else {
                                vMob = new HashMap<>();
                                vMob.put("oid", dataList.get(position).getId());
                                vMob.put("idt", "PUser");
                                vMob.put("biz", "CJ");
                                mPresenter.getVmob(vMob);
                            }


                        } else {
                            //去支付
                            String ramt = runingBean.getRamt();
                            bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
                            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_paydf, null);
                            TextView tv_amt = (TextView) contentView.findViewById(R.id.tv_amt);
                            tv_amt.setText(ramt);
                            LinearLayout ll_alipay = (LinearLayout) contentView.findViewById(R.id.ll_alipay);
                            ll_alipay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomDialog.cancel();
                                    showPaydf("ALIPAY", runingBean.getId());

                                }
                            });
                            LinearLayout ll_wxpay = (LinearLayout) contentView.findViewById(R.id.ll_wxpay);
                            ll_wxpay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomDialog.cancel();
                                    // WeChat payment starts only if the "com.tencent.mm" package
                                    // is installed; otherwise a toast asks the user to install
                                    // WeChat.
                                    if (SMSUtil.isAppInstalled(mActivity, "com.tencent.mm")) {
                                        showPaydf("WXPAY", runingBean.getId());

                                    } else {
                                        ToastUtil.showToast("请安装微信...");
                                    }
                                }
                            });
                            bottomDialog.setContentView(contentView);
                            Window dialogWindow = bottomDialog.getWindow();
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            // Full width, content height, anchored to the bottom, so the dialog
                            // acts as a bottom sheet. It can be dismissed by touching outside it.
                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                            bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {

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
     * Sends the order id, channel ("ALIPAY" or "WXPAY") and app id to orderPay. The server's reply
     * goes to showSucessOrderPayData, which picks the SDK to launch.
     */
    private void showPaydf(String channel, String id) {
        orderPayMap = new HashMap<>();
        orderPayMap.put("id", id);
        orderPayMap.put("cnl", channel);
        orderPayMap.put("appid", "YOUR_WECHAT_APP_ID");
        mPresenter.orderPay(orderPayMap);
    }


    /**
     * Shows the recent-trip row. A click opens the plan list for that start and end pair.
     */
    @Override
    public void showSucessRecentTripData(final List<RecentTrip> dataList, long time) {
        if (dataList != null && dataList.size() > 0) {
            llRecenttrip.setVisibility(View.VISIBLE);
        } else {
            llRecenttrip.setVisibility(View.GONE);
        }
        recentTripAdapter = new MainActivityRecentTripAdapter(R.layout.adapter_recenttrip, dataList);
        ry_historyLine.setAdapter(recentTripAdapter);
        recentTripAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecentTrip recentTrip = dataList.get(position);
                // Clicks are ignored without notice until the station list has loaded.
                if (stationsBeanList == null || stationsBeanList.size() <= 0)
                    return;
                // Both station ids must exist in the station list so their scodes can be passed
                // on. The displayed names come from the trip itself; if either id is missing, a
                // toast asks for manual selection.
                List<StationsBean> collect = stationsBeanList.stream().filter(bean -> bean.getId().equals(recentTrip.getSsid())).collect(Collectors.toList());
                List<StationsBean> collect1 = stationsBeanList.stream().filter(bean -> bean.getId().equals(recentTrip.getTsid())).collect(Collectors.toList());
                if (collect.size() > 0 && collect1.size() > 0) {
                    Intent intent = new Intent(mActivity, TripPlanListActivity.class);
                    intent.putExtra("start_adress_id", recentTrip.getSsid());
                    intent.putExtra("start_adress", recentTrip.getSname());
                    intent.putExtra("end_address_id", recentTrip.getTsid());
                    intent.putExtra("end_address", recentTrip.getTname());
                    intent.putExtra("start_code", collect.get(0).getScode());
                    intent.putExtra("end_code", collect1.get(0).getScode());
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("没有匹配到站点信息，请手动选择");
                }
            }
        });
    }

    /**
     * Shows the hot-line grid. Unlike recent trips, the start and end names are taken from the
     * matched stations.
     */
    @Override
    public void showSucessHotsTripData(final List<RecentTrip> dataList, long time) {
        if (dataList != null && dataList.size() > 0) {
            llHotLine.setVisibility(View.VISIBLE);
        } else {
            llHotLine.setVisibility(View.GONE);
        }
        MyGridAdapter01 adapter01 = new MyGridAdapter01(mActivity, dataList);
        ryHotline.setAdapter(adapter01);
        ryHotline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentTrip recentTrip = dataList.get(position);
                if (stationsBeanList == null || stationsBeanList.size() <= 0)
                    return;
                List<StationsBean> collect = stationsBeanList.stream().filter(bean -> bean.getId().equals(recentTrip.getSsid())).collect(Collectors.toList());
                List<StationsBean> collect1 = stationsBeanList.stream().filter(bean -> bean.getId().equals(recentTrip.getTsid())).collect(Collectors.toList());

                // If either id has no station, collect.get(0) throws and the catch shows a toast
                // saying the line is not in the plan, instead of opening the screen.
                Intent intent = new Intent(mActivity, TripPlanListActivity.class);
                try {
                    intent.putExtra("start_adress_id", recentTrip.getSsid());
                    intent.putExtra("start_adress", collect.get(0).getName());
                    intent.putExtra("end_address_id", recentTrip.getTsid());
                    intent.putExtra("end_address", collect1.get(0).getName());
                    intent.putExtra("start_code", collect.get(0).getScode());
                    intent.putExtra("end_code", collect1.get(0).getScode());
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showToast("热门线路不在规划中...");
                }

            }
        });
    }

    /**
     * After a cancel succeeds, the running-order list is reloaded so the cancelled order
     * disappears.
     */
    @Override
    public void showSucessOrderCancelData(String data) {
        mPresenter.getOrderRuning(new HashMap<>());
    }

    /**
     * Launches the payment app from the server's reply. When both parts are present, WeChat is
     * used. The WeChat result is not handled in this class.
     */
    @Override
    public void showSucessOrderPayData(OrderPlayBean data) {
        OrderPlayBean.AlipayBean alipay = data.getAlipay();
        OrderPlayBean.WxpayBean wxpay = data.getWxpay();
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            // Every PayReq field is copied from the server's wxpay block; the client computes no
            // value or signature itself.
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId = wxpay.getPrepayid();
            request.packageValue = wxpay.getPackageX();
            request.nonceStr = wxpay.getNoncestr();
            request.timeStamp = wxpay.getTimestamp();
            request.sign = wxpay.getSign();
            api.sendReq(request);
        } else if (alipay != null) {
            //支付宝支付须在子线程调用
            new Thread(() -> {
                PayTask payTask = new PayTask(mActivity);
                // payV2 blocks until the user finishes in Alipay. Its result map is posted to the
                // handler so the toast and refresh run on the handler's thread.
                Map<String, String> result = payTask.payV2(data.getAlipay().getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }).start();
        }
        // The payment sheet is closed whichever channel was launched.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.cancel();
        }
    }


    /**
     * Created when the fragment is constructed, so it is bound to the Looper of the thread that
     * built the fragment.
     */
    @SuppressLint("HandlerLeak")
    private final MyHandler handler = new MyHandler(this);


    /**
     * Static, holding the fragment through a WeakReference, so a pending payment message does not
     * keep a destroyed fragment alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<CrossCityFragment> mActivity;

        public MyHandler(CrossCityFragment activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // The fragment may already be collected. In that case the result toast still shows,
            // but the order refresh is skipped.
            CrossCityFragment activity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtil.showToast("支付成功");

                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    if (activity != null) {
                        // Reloads orders whether the payment succeeded or not, so the pay button
                        // reflects the server's current paid state.
                        activity.refreshOrdeRuning();
                    }
                    break;
            }
        }
    }


    /**
     * Explains the virtual number and which registered number (rmob) must be used, then dials mob
     * when the user confirms.
     */
    @Override
    public void showSucessVmobData(final VmobBean data) {
        DialogSheet.showWarnDialog_callphone(mActivity, new DialogSheet.OnSheetClickListener() {
            @Override
            public void onItemClick(int whichButton) {
                CommonUtils.callPhone(mActivity, data.getMob());
            }
        }, "为保存司乘双方隐私，将启用虚拟号码通话，您看到的不是真实的用户对手号，不支持在通话记录里重拨、发短信或加微信。通话可能录音。请使用注册手机号码 " + data.getRmob() + " 拨打电话，否则电话无法接通。");
    }

    /**
     * Handles the start picker, the end picker and the emergency-call button.
     */
    @OnClick({R.id.tv_car_start, R.id.tv_car_end, R.id.tocall_110})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_car_start:
                Intent intent = new Intent(mActivity, SearchStartCityActivity.class);
                // start_city tags the result so onActivityResult knows which field to fill.
                startActivityForResult(intent, start_city);
                break;
            case R.id.tv_car_end:
                // The end picker needs a start name and a selectStation with targets. Its list is
                // the stations whose id is in selectStation's target list; for example, targets
                // [a, b] against stations [a, c] give [a]. If nothing matches, a toast says there
                // is no drop-off point.
                String start = tvCarStart.getText().toString().trim();
                if (TextUtils.isEmpty(start)) {
                    ToastUtil.showToast("请先选择上车地点");
                    return;
                }

                //目标集合
                if (selectStation == null || selectStation.getTarget() == null || selectStation.getTarget().size() <= 0) {
                    ToastUtil.showToast("没有下车地点");
                    return;
                }
                List<String> target = selectStation.getTarget();
                List<StationsBean> collect = stationsBeanList == null ? new ArrayList<>() : stationsBeanList.stream().filter(bean -> target.contains(bean.getId())).collect(Collectors.toList());
                if (collect.size() <= 0) {
                    ToastUtil.showToast("没有下车地点");
                    return;
                }
                Intent intent1 = new Intent(mActivity, SearchEndCityActivity.class);
                intent1.putExtra("start_adress_id", selectStation.getId());
                intent1.putExtra("start_adress", start);
                intent1.putExtra("start_code", selectStation.getCode());
                // The filtered stations go to the end picker as a JSON string.
                intent1.putExtra("target_station", GsonUtil.GsonString(collect));
                startActivityForResult(intent1, end_city);
                break;

            case R.id.tocall_110:
                // The dialog shows the province, city and address from the last location fix, then
                // dials 110 when confirmed.
                DialogSheet.showWarnDialog_call110(mActivity, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int whichButton) {
                        CommonUtils.callPhone(mActivity, "110");
                    }
                }, callTitle, callDes);

                break;
        }
    }

    /**
     * Non-null only while a location request is running; set back to null after the first good fix
     * and in onDestroyView.
     */
    private AMapLocationClient mLocationClient = null;
    private String adCode;

    /**
     * Starts a fresh location request. It also clears startPicked, so every refresh lets the
     * located station replace a start station picked by hand.
     */
    private void initLocation() {
        startPicked = false;
        // Any earlier client is stopped and destroyed first, so two clients never report at once.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mActivity);
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only fixes with error code 0 are used. Failed fixes are ignored and the client
                // keeps polling every 2000 ms until one succeeds.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        callTitle=aMapLocation.getProvince()+" · "+aMapLocation.getCity();
                        callDes=aMapLocation.getAddress();
                        // The location text is also cached under "callTitle" and "callDes".
                        CacheUtil.saveStringData("callTitle", callTitle);
                        CacheUtil.saveStringData("callDes", callDes);

                        // The area code becomes the ad request code, and banners and bottom ads
                        // are requested again for this area.
                        adCode = aMapLocation.getAdCode();
                        bannerMap.put("advp", "APP_IDX_BANNER");
                        bannerMap.put("size", "4");
                        bannerMap.put("code", adCode);
                        adBottomMap.put("size", "12");
                        adBottomMap.put("advp", "APP_IDX_BOTTOM");
                        adBottomMap.put("code", adCode);
                        mPresenter.getBanner(bannerMap);
                        mPresenter.getAdBottom(adBottomMap);
                        initStartLocation();
                        // Continuous mode is used, and the client is torn down after the first
                        // good fix, so one success ends the request.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //连续定位，拿到结果后再停止
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    /**
     * Matches the located area code to a station scode, shows it as the start, stores it in
     * selectStation and loads its hot lines.
     */
    private void initStartLocation() {
        // A start station picked by hand is kept.
        if (startPicked) {
            return;
        }
        // Runs only when both adCode and the station list are present. Both showSuccessData and
        // the location listener call it, so the later of the two does the match.
        if (!TextUtils.isEmpty(adCode) && stationsBeanList != null && stationsBeanList.size() > 0) {
            for (int i = 0; i < stationsBeanList.size(); i++) {
                StationsBean bean = stationsBeanList.get(i);
                // First pass looks for an exact scode match.
                if (bean.getScode().equals(adCode)) {
                    tvCarStart.setText(bean.getName());
                    hotLineMap.put("scode", bean.getScode());
                    mPresenter.getHotsTrip(hotLineMap);
                    selectStation = bean;
                    return;
                }
            }
            for (int i = 0; i < stationsBeanList.size(); i++) {
                StationsBean bean = stationsBeanList.get(i);
                // Second pass replaces the last two characters of adCode with "00"; for example,
                // "330106" becomes "330100", and a station with that scode is accepted.
                if (bean.getScode().equals(adCode.substring(0, adCode.length() - 2) + "00")) {
                    tvCarStart.setText(bean.getName());
                    hotLineMap.put("scode", bean.getScode());
                    mPresenter.getHotsTrip(hotLineMap);
                    selectStation = bean;
                    return;
                }
            }
            // With no match, hot lines are still requested with whatever scode hotLineMap already
            // holds, and a toast says no station is open in the current area.
            mPresenter.getHotsTrip(hotLineMap);
            ToastUtil.showToast("当前区未开通站点");
        }
    }

    /**
     * Delivered on the main thread because it touches views through the presenter callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshPassenger event) {
        refreshOrdeRuning();
    }

    /**
     * Restarts location, which also resends ad requests and may reset the start station, and then
     * reloads recent trips and running orders. Exceptions from the presenter calls are discarded.
     */
    public void refreshOrdeRuning() {
        initLocation();
        try {
            mPresenter.getRecentTrip(recentTripMap);
            mPresenter.getOrderRuning(new HashMap<>());
        } catch (Exception e) {

        }
    }

    /**
     * Request codes that tell the start picker's result apart from the end picker's in
     * onActivityResult.
     */
    public static final int start_city = 0x42;
    public static final int end_city = 0x4d;

    /**
     * Results are dispatched on resultCode first, so only RESULT_OK changes anything; a cancelled
     * pick leaves the fields as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Both pickers return "city_name". The start picker also returns "target", the
                // chosen station as JSON.
                String city_name = data.getStringExtra("city_name");
                String target = data.getStringExtra("target");
                if (requestCode == start_city) {
                    //上车
                    startPicked = true;
                    tvCarStart.setText(city_name);
                    tvCarEnd.setText("");

                    // If no station JSON came back, the earlier selectStation stays and its scode
                    // is used for the hot-line request.
                    if (!TextUtils.isEmpty(target)) {
                        selectStation = GsonUtil.GsonToBean(target, StationsBean.class);
                    }
                    //查询热门线路hot
                    hotLineMap.put("scode", selectStation.getScode());
                    mPresenter.getHotsTrip(hotLineMap);
                } else if (requestCode == end_city) {
                    //下车
                    tvCarEnd.setText(city_name);
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    private View popu_view;
    private PopupWindow pw_popu;

    /**
     * Shows the cancel-reason popup at 90% of the screen width; for example, 1080 px gives 972.
     */
    private void showCancelPopu(String orderId) {
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        popu_view = View.inflate(mActivity, R.layout.popu_cancel, null);
        pw_popu = new PopupWindow(popu_view, width, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw_popu.setFocusable(true);
        // Focusable and outside-touchable with a background drawable, so a tap outside or the back
        // key dismisses the popup.
        pw_popu.setOutsideTouchable(true);
        pw_popu.setBackgroundDrawable(new BitmapDrawable());
        //显示PopupWindow
        pw_popu.showAtLocation(popu_view, Gravity.CENTER, 0, 0);
        //背景变半透明
        chageWindown(0.4f);
        LabelsView labelsView = (LabelsView) popu_view.findViewById(R.id.labels);
        List<String> stringList = new ArrayList<>();
        stringList.add("已经出发");
        stringList.add("价格高");
        stringList.add("座位少");
        stringList.add("车主爽约");
        labelsView.setLabels(stringList);
        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //背景变为透明
                chageWindown(1.0f);
            }
        });

        EditText et_emarks = (EditText) popu_view.findViewById(R.id.et_emarks);

        popu_view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw_popu.dismiss();
            }
        });


        popu_view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the cause from the selected labels joined by commas, followed by the
                // remark. For example, labels [A, B] and remark "late" give "A,B,late". With no
                // labels the remark is used alone, and if both are empty only a toast appears.
                List<String> stringLabel = labelsView.getSelectLabelDatas();
                String markStr = et_emarks.getText().toString().trim();
                if (stringLabel.size() > 0) {
                    String join = String.join(",", stringLabel);
                    if (!TextUtils.isEmpty(markStr)) {
                        join = join + "," + markStr;
                    }
                    markStr = join;
                }
                if (TextUtils.isEmpty(markStr)) {
                    ToastUtil.showToast("原因描述不能为空！");
                    return;
                }

                // cancelMap is reused across popups; its id and cause are overwritten every time.
                // The result arrives in showSucessOrderCancelData.
                cancelMap.put("id", orderId);
                cancelMap.put("cause", markStr);
                mPresenter.orderCancel(cancelMap);
                pw_popu.dismiss();
            }
        });
    }

    private PromptDialog promptDialog;

    /**
     * Asks for confirmation and then dials the given number. "取消" only closes the dialog, and "确定"
     * dials.
     */
    private void callPhone(String phone, String title) {

        promptDialog = new PromptDialog(mActivity);

        PromptButton cancel = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                CommonUtils.callPhone(mActivity, phone);
            }
        });
        PromptButton cancel0 = new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {

            }
        });
        cancel.setTextColor(Color.parseColor("#fb7550"));
        cancel0.setTextColor(Color.parseColor("#fb7550"));
        cancel.setDelyClick(true);
        promptDialog.showWarnAlert(title, cancel0, cancel);
    }

    /**
     * Sets the alpha of the whole activity window, not just the popup, and adds FLAG_DIM_BEHIND
     * before applying the attributes.
     */
    private void chageWindown(float alpha) {
        Window win = mActivity.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.alpha = alpha; //0.0-1.0
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setAttributes(lp);
    }


    /**
     * 位置是否开通
     *
     * @param context
     * @return 定位已开启时为 true
     */
    public static boolean isLocationEnabled(Context context) {
        // On API 19 and later, reads LOCATION_MODE; if the setting cannot be found, location
        // counts as off. Older versions count any non-empty allowed-providers string as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Load-more is turned off. A pull reloads through refreshOrdeRuning and finishes the spinner
     * after a fixed 1500 ms, without waiting for the responses.
     */
    private void setPullRefresher() {

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrdeRuning();
                refreshLayout.finishRefresh(1500);
            }
        });

    }


    /**
     * Unregisters from EventBus and releases the location client here, so neither can call back
     * into views that are already destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }
}
