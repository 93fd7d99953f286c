/*
 * Shows one nearby ride, passed in the Intent extra "bean", on an AMap view with start and end
 * markers and an asynchronously planned driving route. From there the passenger either joins with
 * one of their running orders or opens a new trip. initEventAndData reads the ride, seeds orderMap
 * and orderMoneyMap with its rid, asks the presenter for running orders and starts the route
 * search, which comes back to onDriveRouteSearched. showSuccessRuningListData fills
 * myOrderListData, and on the confirm button that list chooses between createNewRote (when empty)
 * and the order picker. Picking an order adds its oid to both maps. A paid order is invited at
 * once, while an unpaid one opens a channel sheet whose showPaydf request leads to showSucessData.
 * That method launches WeChat or Alipay, and the Alipay outcome returns on the main thread through
 * MyHandler.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.SMSUtil;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapPassengerInviteActivityContract;
import com.jalvibex.passenger.overlay.DrivingRouteOverlay;
import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;
import com.jalvibex.passenger.ui.adapter.MapNearBySelectAdapter;
import com.jalvibex.passenger.utils.AMapSearchUtil;
import com.jalvibex.passenger.utils.AMapUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapPassengerNearByInviteActivity extends BaseActivity<MapPassengerInviteActivityPresenter>
        implements MapPassengerInviteActivityContract.View, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.atv_start_time)
    TextView atvStartTime;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    /**
     * initEventAndData fills this view with the credit score label, and tvFen with the
     * positive-rating percentage.
     */
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Ride being viewed, read in initEventAndData. Its seats, id, region codes and "lon,lat"
     * location strings drive the seat check, both request maps, the markers and createNewRote.
     */
    private SFNearbyBean bean;
    /**
     * bottomDialog is the payment-channel sheet for an unpaid order, and centerDialog is the order
     * picker. Both are package-visible, so the prompt listeners in this package can cancel
     * bottomDialog too.
     */
    Dialog bottomDialog, centerDialog;
    private MapNearBySelectAdapter mapNearBySelectAdapter;
    private AMap aMap;
    /**
     * Parsed from the ride's loc strings. If either one is null, no markers are drawn and
     * searchRouteResult stops with a toast.
     */
    private LatLonPoint mStartPoint, mEndPoint;//起点，终点
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    /**
     * The only routeType that searchRouteResult acts on; any other value issues no query.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Parameters for inviting with an already paid order: rid is set in initEventAndData and oid
     * when an order is confirmed in the picker.
     */
    private HashMap orderMoneyMap;
    /**
     * Package-visible so DebugMoneyPromptListener can replace and fill it.
     */
    HashMap<String, String> debugMap;
    /**
     * Message code that MyHandler reacts to; the prompt listeners send the literal 1, which
     * matches it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Parameters for inviting with an unpaid order: rid and oid as in orderMoneyMap, plus cnl and
     * appid added by showPaydf.
     */
    private HashMap orderMap;
    private HashMap vMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView needs each activity lifecycle call forwarded; the rest are passed on in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Fills the screen from the ride and starts both background steps: the running-order request
     * and the driving route search.
     */
    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("行程详情");
        // The null check sets up the map only once and hides the zoom buttons.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);//不显示缩放按键
        }
        // Registering this activity as listener is what routes the async result into
        // onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        // A wrong extra type throws on the cast; the toast, finish and return keep the rest of
        // setup from running without a ride.
        try {
            bean = (SFNearbyBean) getIntent().getSerializableExtra("bean");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("解析错误");
            finish();
            return;
        }
        // Asks with an empty parameter map for the passenger's running orders; their filtered list
        // later decides what the confirm button does.
        mPresenter.getSFOrderRunningList(new HashMap());
        orderMap = new HashMap();
        orderMap.put("rid",bean.getId());
        orderMoneyMap = new HashMap();
        orderMoneyMap.put("rid", bean.getId());
        // depart is in seconds and long2Str takes milliseconds, so a depart of 3600 becomes
        // 3600000 ms. The remaining seat count is appended after the time.
        atvStartTime.setText(DateFormatUtils.long2Str(bean.getDepart() * 1000L, "yyyy-MM-dd HH:mm") + "  (剩余" + bean.getSeats() + "座)");
        // With zero or fewer seats the button is disabled and greyed, so neither joining nor a new
        // trip can start from here.
        if (bean.getSeats() <= 0) {
            btOk.setEnabled(false);
            btOk.setClickable(false);
            btOk.setBackground(getResources().getDrawable(R.drawable.selector_button_hui));
            btOk.setText("已无空座");
        }
        // A rate of "72.5" shows "72.5% 顺路", while "30" shows the fixed under-50% text; the view
        // is hidden on the next line either way.
        if (Double.parseDouble(bean.getRate()) >= 50) {
            tvOrderDes.setText(bean.getRate() + "% " + "顺路");
        } else {
            tvOrderDes.setText("小于" + "50%" + " 顺路");
        }
        // 不显示顺路比例
        tvOrderDes.setVisibility(View.GONE);
        tvAddressStart.setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr());
        tvAddressEnd.setText(bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        tvDriverName.setText("信用分：" + bean.getScore());
        // Star times 20 gives a percentage, so a star of 4.5 shows "90.0%".
        tvFen.setText("好评率：" + bean.getStar() * 20.0F + "%");
        String start = bean.getSource().getLoc();
        String end = bean.getTarget().getLoc();
        // The same strings are split by createNewRote as longitude first, latitude second.
        mStartPoint = AMapSearchUtil.convertToLatLonPointString(start);
        mEndPoint = AMapSearchUtil.convertToLatLonPointString(end);
        if (mStartPoint != null && mEndPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
        // Called even when a point failed to parse; searchRouteResult then shows a toast instead
        // of searching.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);//开始搜索路径规划方案

    }

    /**
     * Checks both points, reporting the missing one with a toast, then queues a driving query for
     * the given mode. The route arrives later in onDriveRouteSearched, not as a return value.
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            ToastUtil.showToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.showToast("终点未设置");
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }


    }

    /**
     * A null reply or an empty stat means no payment is due: the invitation counts as sent and the
     * screen closes. Otherwise WeChat is tried first and Alipay only when there is no wxpay part.
     */
    @Override
    public void showSucessData(OrderPlayBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getStat())) {
            ToastUtil.showToast("已发送邀请司机接单");
            finish();
            return;
        }
        //兼容微信，支付宝
        OrderPlayBean.AlipayBean alipay = bean.getAlipay();
        OrderPlayBean.WxpayBean wxpay = bean.getWxpay();
        if (wxpay != null) {//微信支付
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
            wxapi.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = wxpay.getAppid();
            request.partnerId = wxpay.getPartnerid();
            request.prepayId = wxpay.getPrepayid();
            request.packageValue = wxpay.getPackageX();
            request.nonceStr = wxpay.getNoncestr();
            request.timeStamp = wxpay.getTimestamp();
            request.sign = wxpay.getSign();
            wxapi.sendReq(request);
        } else if (alipay != null) {//阿里支付
            // payV2 blocks until the Alipay flow ends, so it runs on a worker thread. Its result
            // map is posted to handler, which handles it on the main thread.
            Thread payThread = new Thread(() -> {
                PayTask alipay1 = new PayTask(MapPassengerNearByInviteActivity.this);
                Map<String, String> result = alipay1.payV2(bean.getAlipay().getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            });
            payThread.start();
        }
        // Cancelling the sheet also fires its cancel listener, which dismisses the order picker.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.cancel();
        }
    }

    // 直接拨打电话
    @Override
    public void showSucessVmobData(VmobBean bean) {
        CommonUtils.callPhone(this, bean.getMob());
    }

    /**
     * Running orders whose start and end regions match this ride. When it is empty the confirm
     * button opens a new trip instead of the picker.
     */
    List<SFOrderRuningBean> myOrderListData = new ArrayList<>();

    /**
     * Keeps orders whose source and target codes share their first four characters,
     * case-insensitively, with the ride's codes. For example "440305" and "440304" both start with
     * "4403", so that order stays. If any code is null or shorter than four characters, the
     * exception path keeps the whole unfiltered list.
     */
    @Override
    public void showSuccessRuningListData(List<SFOrderRuningBean> orders, long ts) {
        try {
            String startCode = bean.getSource().getCode();
            String endCode = bean.getTarget().getCode();
            List<SFOrderRuningBean> collect = orders.stream().filter(value ->
                    value.getSource().getCode().substring(0, 4).equalsIgnoreCase(startCode.substring(0, 4)) &&
                            value.getTarget().getCode().substring(0, 4).equalsIgnoreCase(endCode.substring(0, 4))
            ).collect(Collectors.toList());
            myOrderListData.clear();
            myOrderListData.addAll(collect);
        } catch (Exception e) {
            e.printStackTrace();
            myOrderListData.clear();
            myOrderListData.addAll(orders);
        }
    }

    /**
     * Left empty, so presenter errors produce no message on this screen.
     */
    @Override
    public void showErrorData(String s) {

    }

    @Override
    public void showSucessDebugMoney(String s) {
        ToastUtil.showToast("支付成功");
        finish();
    }

    /**
     * Static and holding the activity only weakly, so a pay result arriving late does not keep a
     * closed screen in memory. Created with the activity during construction, it handles messages
     * on the main thread.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MapPassengerNearByInviteActivity> mActivity;

        public MyHandler(MapPassengerNearByInviteActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MapPassengerNearByInviteActivity activity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        ToastUtil.showToast("支付成功");
                    } else {
                        // 支付失败
                        ToastUtil.showToast("支付失败");
                    }
                    // Whatever the pay status, the passenger list is told to refresh. If this
                    // screen is still alive, MainActivity opens with Refresh=true and it closes.
                    EventBus.getDefault().post(new Event.RefreshPassenger());
                    // The activity has been collected, so only the refresh event goes out.
                    if (activity == null) {
                        break;
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("Refresh", true);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
            }
        }
    }
    /**
     * Confirm opens a new trip when no running order matches and the picker otherwise; back closes
     * the screen. ll_call_phone is bound here but has no case.
     */
    @OnClick({R.id.bt_ok, R.id.ll_back,R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                if (myOrderListData == null || myOrderListData.size() <= 0) {
                    createNewRote();
                } else {
                    showSelectDialog();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Opens the trip-booking screen pre-filled from the ride: rid, both addresses and region
     * codes, coordinates, and depart in seconds as startTime. A null ride does nothing.
     */
    private void createNewRote() {//新建行程
        if(bean==null){
            return;
        }
        SFNearbyBean.SourceBean sourceBean = bean.getSource();
        SFNearbyBean.TargetBean targetBean = bean.getTarget();
        try {
            // loc is "longitude,latitude", so "113.9,22.5" gives longitude 113.9 from index 0 and
            // latitude 22.5 from index 1. A missing part or a non-number lands in the catch below.
            String[] startLoc = sourceBean.getLoc().split(",");
            String[] endLoc = targetBean.getLoc().split(",");
            Intent intent = new Intent(this, ReservationNearbyActivity.class);
            intent.putExtra("rid",bean.getId());
            intent.putExtra("start_address", sourceBean.getCity() + " · " + sourceBean.getAddr());
            intent.putExtra("startAdcode", sourceBean.getCode());       // 起点adcode
            intent.putExtra("endAdcode", targetBean.getCode());         // 终点adcode

            intent.putExtra("latitude_start", Double.parseDouble(startLoc[1]));     // 起点纬度
            intent.putExtra("longitude_start", Double.parseDouble(startLoc[0]));    // 起点经度


            intent.putExtra("end_address", targetBean.getCity() + " · " + targetBean.getAddr());
            intent.putExtra("latitude_end", Double.parseDouble(endLoc[1]));       // 终点纬度
            intent.putExtra("longitude_end", Double.parseDouble(endLoc[0]));      // 终点经度
            intent.putExtra("startTime", bean.getDepart());

            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("网络错误，请稍后重试...");
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the picker on every call, with a fresh adapter over myOrderListData. "Confirm"
     * joins using the highlighted order and "cancel" opens a new trip.
     */
    private void showSelectDialog() {
        centerDialog = new Dialog(this, R.style.CenterBottom);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_order, null);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        int size = myOrderListData.size();
        mapNearBySelectAdapter = new MapNearBySelectAdapter(R.layout.adapter_select_route, myOrderListData);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mapNearBySelectAdapter);
        // A one-element array so the click lambdas can change it. It starts at 0, so the first
        // order is used if the passenger taps none.
        final int[] index = {0};
        mapNearBySelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mapNearBySelectAdapter != null) {
                    index[0] = position;
                    mapNearBySelectAdapter.setIndex(position);
                }
            }
        });
        // 添加已有行程
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (centerDialog != null) {
                centerDialog.dismiss();
            }
            // Rejects orders needing more seats than the ride has left: 2 adults plus 1 child
            // against 2 seats gives 3 > 2 and the seat-shortage toast.
            SFOrderRuningBean orderRuningBean = myOrderListData.get(index[0]);
            int seat = bean.getSeats();
            if ((orderRuningBean.getChild() + orderRuningBean.getAdult()) > seat) {
                ToastUtil.showToast("余座不足");
                return;
            }
            if (centerDialog != null) {
                centerDialog.dismiss();
            }
            String pamt = orderRuningBean.getPamt();
            // Both maps get the oid so that either the paid or the unpaid path below sends the
            // chosen order.
            orderMoneyMap.put("oid", orderRuningBean.getId());
            orderMap.put("oid",orderRuningBean.getId());
            // A paid order is invited straight away; an unpaid one first opens the channel sheet,
            // showing pamt with a yuan suffix when it is not empty.
            if (orderRuningBean.isPaid()) {// 已支付
                mPresenter.passengerInvite(orderMoneyMap);
            } else {
                bottomDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_paydf, null);
                if (!TextUtils.isEmpty(pamt)) {
                    TextView tvAmt = (TextView) contentView.findViewById(R.id.tv_amt);
                    tvAmt.setText(pamt + "元");
                }
                contentView.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPaydf("ALIPAY");
                    }
                });
                contentView.findViewById(R.id.ll_wxpay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The WeChat option checks first that the WeChat package is installed;
                        // otherwise it only shows a toast.
                        if (SMSUtil.isAppInstalled(MapPassengerNearByInviteActivity.this, "com.tencent.mm")) {
                            showPaydf("WXPAY");
                        } else {
                            ToastUtil.showToast("请安装微信...");
                        }

                    }
                });
                bottomDialog.setContentView(contentView);
                Window window = bottomDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                // Cancelling the sheet closes the picker as well, so the passenger returns to the
                // ride view.
                bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (centerDialog != null) {
                            centerDialog.dismiss();
                        }
                    }
                });
                bottomDialog.show();
            }
        });
        // 新建行程
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (centerDialog != null) {
                centerDialog.dismiss();
            }
            createNewRote();
        });
        centerDialog.setContentView(view);
        centerDialog.setCanceledOnTouchOutside(true);
        Window window = centerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is 90% of the screen width; with five or more orders the height is capped at half
        // the screen width, so a 1080 px wide screen gives 972 by 540.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        if (size >= 5) {
            lp.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        }
        window.setAttributes(lp);
        centerDialog.show();
    }

    /**
     * Sends orderMap with the chosen channel ("ALIPAY" or "WXPAY") and the app id added to its rid
     * and oid. A repeated call overwrites the same keys.
     */
    final void showPaydf(String cnl) {
        orderMap.put("cnl", cnl);
        orderMap.put("appid", "YOUR_WX_APP_ID");
        mPresenter.passengerInvite(orderMap);
    }

    /**
     * Package-visible so NearByPayPromptListener can post Alipay results here as well.
     */
    final MyHandler handler = new MyHandler(this);

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        closeWaiteDialog();
        // This clear also removes the start and end markers added in initEventAndData.
        aMap.clear();// 清理地图上的所有覆盖物
        // Only CODE_AMAP_SUCCESS (1000) counts as success, and only the first path is drawn. An empty path list
        // shows nothing.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);

                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Draws the first path without per-step node icons, colouring it by traffic,
                    // then fits the camera around the route with zoomToSpan.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            ToastUtil.showToast("对不起，没有搜索到相关数据！" + errorCode);
        }
    }

    /**
     * Required by OnRouteSearchListener; only driving queries are issued, so these three stay
     * empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Sets this window's alpha to v, from 0 for fully transparent to 1 for opaque, and turns on
     * dimming behind it.
     */
    private void chageWindown(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * Forwards the activity lifecycle to mapView; the null checks cover a view that was never
     * bound.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_map_near_invite;
    }

}
