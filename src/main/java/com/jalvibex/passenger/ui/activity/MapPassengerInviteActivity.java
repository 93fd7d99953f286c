/*
 * Shows a ride offer on an AMap map and lets the passenger invite its driver. initEventAndData
 * reads the offer bean and extras from the intent, fills the labels, adds start and end markers
 * and starts an asynchronous driving route search, which onDriveRouteSearched draws as an overlay.
 * For an order already paid, the confirm button sends the invite directly. Otherwise it opens a
 * bottom payment sheet whose Alipay or WeChat choice reaches the presenter through showPaydf.
 * showSucessData then starts the chosen payment SDK or closes with RESULT_OK, and MyHandler turns
 * an Alipay result into a refresh event and a return to MainActivity.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.jalvibex.passenger.overlay.MyDrivingRouteOverlay;
import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;
import com.jalvibex.passenger.utils.AMapSearchUtil;
import com.jalvibex.passenger.utils.AMapUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapPassengerInviteActivity extends BaseActivity<MapPassengerInviteActivityPresenter> implements MapPassengerInviteActivityContract.View, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.mapview)
    MapView mapView;

    @BindView(R.id.atv_start_time)
    TextView atvStartTime;

    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    private AMap aMap;
    /**
     * Request for an unpaid invite: oid and rid here, with cnl and appid added by showPaydf once a
     * channel is chosen.
     */
    private HashMap orderMap;
    /**
     * Request for an already-paid invite: only oid and rid, kept apart from orderMap so the
     * payment keys never reach it.
     */
    private HashMap orderMoneyMap;
    private String oid;
    private RouteSearch mRouteSearch;
    private DriveRouteResult mDriveRouteResult;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    /**
     * Route type code that searchRouteResult acts on; the only call passes it, so only driving
     * routes are searched.
     */
    private final int ROUTE_TYPE_DRIVE = 2;

    /**
     * Through-points for the route query and overlay, parsed from the sourceLoc and targetLoc
     * extras; it holds zero, one or two entries depending on which values parse.
     */
    private List<LatLonPoint> wayPoints;
    /**
     * Read from the isPaid extra; it decides both what the confirm button sends and how
     * showSucessData reacts.
     */
    private boolean isPaid;
    private static final int SDK_PAY_FLAG = 1;
    private String orderMoney;
    private String sourceLoc;
    private String targetLoc;

    /**
     * Receives the Alipay result posted from the payment thread; PayPromptClickListener posts to
     * the same handler.
     */
    final MyHandler handler = new MyHandler(this);
    /**
     * Written by DebugMoneyClickListener just before it calls debugMoneyFinish.
     */
    HashMap<String, String> debugMap;
    /**
     * Payment sheet opened by the confirm button; showSucessData and PayPromptClickListener cancel
     * it once a payment starts.
     */
    Dialog bottomDialog;

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("行程详情");

        // The map is fetched only once, so a repeat call keeps the existing AMap and its settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        // Driving route results come back asynchronously to onDriveRouteSearched on this activity.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        SFNearbyBean sfNearbyBean = (SFNearbyBean) getIntent().getSerializableExtra("bean");
        oid = getIntent().getStringExtra("oid");
        orderMoney = getIntent().getStringExtra("orderMoney");
        int peopleNum = getIntent().getIntExtra("peopleNum", 0);
        isPaid = getIntent().getBooleanExtra("isPaid", false);

        sourceLoc = getIntent().getStringExtra("sourceLoc");
        targetLoc = getIntent().getStringExtra("targetLoc");

        wayPoints = new ArrayList<>();
        // The extra is "longitude,latitude" while LatLonPoint takes latitude first, hence index 1
        // before 0: "120.1,30.2" gives LatLonPoint(30.2, 120.1). A malformed value is logged and
        // skipped, leaving the route without that through-point.
        if (!TextUtils.isEmpty(sourceLoc)) {
            try {
                String[] sourceLocs = sourceLoc.split(",");
                wayPoints.add(new LatLonPoint(Double.parseDouble(sourceLocs[1]), Double.parseDouble(sourceLocs[0])));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(targetLoc)) {
            try {
                String[] targetLocs = targetLoc.split(",");
                wayPoints.add(new LatLonPoint(Double.parseDouble(targetLocs[1]), Double.parseDouble(targetLocs[0])));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        // Both maps start with the same oid and rid; the "bean" extra must be present because its
        // id is read here.
        orderMap = new HashMap();
        orderMap.put("oid", oid);
        orderMap.put("rid", sfNearbyBean.getId());

        orderMoneyMap = new HashMap();
        orderMoneyMap.put("oid", oid);
        orderMoneyMap.put("rid", sfNearbyBean.getId());
        // Depart is in seconds and long2Str takes milliseconds, so a depart of 1700000000 is
        // formatted as 1700000000000.
        atvStartTime.setText(DateFormatUtils.long2Str(sfNearbyBean.getDepart() * 1000L, "yyyy-MM-dd HH:mm") + "  (剩余" + sfNearbyBean.getSeats() + "座)");
        // Both seat checks can fire and the second runs last, so with 0 seats and peopleNum 2 the
        // button ends up reading 余座不足.
        if (sfNearbyBean.getSeats() <= 0) {
            btOk.setEnabled(false);
            btOk.setClickable(false);
            btOk.setBackground(getResources().getDrawable(R.drawable.selector_button_hui));
            btOk.setText("已无空座");
        }
        if (peopleNum > sfNearbyBean.getSeats()) {
            btOk.setEnabled(false);
            btOk.setClickable(false);
            btOk.setBackground(getResources().getDrawable(R.drawable.selector_button_hui));
            btOk.setText("余座不足");
        }
        // Rate is a numeric string: "62" shows "62% 顺路" in blue, while "30" shows the fixed
        // low-match text in grey. A non-numeric rate throws NumberFormatException here.
        if (Double.parseDouble(sfNearbyBean.getRate()) >= 50) {
            tvOrderDes.setText(sfNearbyBean.getRate() + "% 顺路");
            tvOrderDes.setTextColor(Color.parseColor("#3778FF"));
        } else {
            tvOrderDes.setText("低于50% 顺路");
            tvOrderDes.setTextColor(getResources().getColor(R.color.bg_text_66));
        }
        tvAddressStart.setText(sfNearbyBean.getSource().getCity() + " · " + sfNearbyBean.getSource().getAddr());
        tvAddressEnd.setText(sfNearbyBean.getTarget().getCity() + " · " + sfNearbyBean.getTarget().getAddr());
        tvDriverName.setText("信用分：" + sfNearbyBean.getScore());
        // Star is scaled by 20 to a percentage, so 4.5 shows 90.0%.
        tvFen.setText("好评率：" + sfNearbyBean.getStar() * 20.0f + "%");

        // These locals shadow the fields. The route endpoints and markers come from the bean's
        // source and target, while the intent's locations only supply through-points.
        String sourceLoc = sfNearbyBean.getSource().getLoc();
        String targetLoc = sfNearbyBean.getTarget().getLoc();
        mStartPoint = AMapSearchUtil.convertToLatLonPointString(sourceLoc);
        mEndPoint = AMapSearchUtil.convertToLatLonPointString(targetLoc);
        // Markers are added only when both points convert; searchRouteResult re-checks the points
        // itself.
        if (mStartPoint != null && mEndPoint != null) {
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
            aMap.addMarker(new MarkerOptions()
                    .position(AMapUtil.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
        // Mode 0 is the driving mode handed on to DriveRouteQuery.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);
    }

    /**
     * MapView needs each lifecycle call forwarded; here it gets the saved bundle so it can restore
     * its state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.bt_ok, R.id.ll_back, R.id.ll_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // A paid order sends the invite with orderMoneyMap at once; an unpaid one first asks
            // for a payment channel.
            case R.id.bt_ok:
                if (isPaid) {
                    mPresenter.passengerInvite(orderMoneyMap);
                } else {
                    // Each click builds a new sheet; the amount row is filled only when the
                    // orderMoney extra is non-empty.
                    bottomDialog = new Dialog(this, R.style.BottomDialog);
                    View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_paydf, null);
                    if (!TextUtils.isEmpty(orderMoney)) {
                        TextView tv_amt = (TextView) contentView.findViewById(R.id.tv_amt);
                        tv_amt.setText(orderMoney + "元");
                    }
                    LinearLayout ll_alipay = (LinearLayout) contentView.findViewById(R.id.ll_alipay);

                    ll_alipay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showPaydf("ALIPAY");

                        }
                    });
                    LinearLayout ll_wxpay = (LinearLayout) contentView.findViewById(R.id.ll_wxpay);
                    ll_wxpay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // WeChat Pay goes ahead only when the WeChat app package is installed;
                            // otherwise a toast asks for it and nothing is sent.
                            if (SMSUtil.isAppInstalled(MapPassengerInviteActivity.this, "com.tencent.mm")) {
                                showPaydf("WXPAY");
                            } else {
                                ToastUtil.showToast("请安装微信...");
                                return;

                            }

                        }
                    });
                    bottomDialog.setContentView(contentView);
                    Window window = bottomDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置dialog宽高
                    window.setWindowAnimations(R.style.BottomDialog_Animation);    //添加动画
                    bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                        }
                    });
                    bottomDialog.show();
                }
                break;
        }
    }

    private void showPaydf(String cnl) {
        // put replaces any earlier channel, so tapping Alipay and then WeChat sends cnl WXPAY on
        // the second request.
        orderMap.put("cnl", cnl);
        orderMap.put("appid", "YOUR_WECHAT_APP_ID");
        mPresenter.passengerInvite(orderMap);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_map_passengerinvite;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // aMap.clear also removes the start and end markers placed in initEventAndData; the
        // overlay below draws its own endpoint icons instead.
        closeWaiteDialog();
        aMap.clear();//清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    List<Integer> texturecolors = new ArrayList<Integer>();
                    texturecolors.add(Color.parseColor("#CECBCE"));
                    texturecolors.add(Color.parseColor("#A0C0FF"));
                    // The overlay gets the result's start and target plus wayPoints, so the
                    // through-points appear along the path.
                    MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                            MapPassengerInviteActivity.this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), wayPoints, texturecolors, null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                    drivingRouteOverlay.setThroughPointIconVisibility(true);//设置途经点图标是否显示
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap(R.drawable.start, R.drawable.amap_end, "");
                    // Fits the camera to the drawn route.
                    drivingRouteOverlay.zoomToSpan();

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！");
            }

        } else {
            // The AMap error code is appended so a failed search can be told apart from an empty
            // result.
            ToastUtil.showToast("对不起，没有搜索到相关数据！" + errorCode);
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * Start is checked before end, so with neither point set only the 定位中 toast shows. A routeType
     * other than ROUTE_TYPE_DRIVE passes both checks and sends no query.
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
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, wayPoints,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);
        }
    }

    /**
     * Sets the window's alpha, from 0 (transparent) to 1 (opaque), and turns on dimming behind it.
     */
    private void chageWindown(float activty_base) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = activty_base;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    /**
     * AMap's MapView must receive onDestroy to release the map it holds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
    }


    /**
     * This branch runs when the presenter returns order data for an unpaid invite. WeChat is used
     * if its bean is present, and Alipay only otherwise. A paid invite, or null data, instead ends
     * the screen with RESULT_OK.
     */
    @Override
    public void showSucessData(final OrderPlayBean data) {
        if (data != null && !isPaid) {
            final OrderPlayBean.AlipayBean alipay = data.getAlipay();
            final OrderPlayBean.WxpayBean wxpay = data.getWxpay();
            if (wxpay != null) {

                    // The PayReq fields are copied one for one from the wxpay bean and the request
                    // is handed to the WeChat app; its outcome is not handled in this class.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");

                    PayReq request = new PayReq();
                    request.appId = wxpay.getAppid();
                    request.partnerId = wxpay.getPartnerid();
                    request.prepayId= wxpay.getPrepayid();
                    request.packageValue = wxpay.getPackageX();
                    request.nonceStr= wxpay.getNoncestr();
                    request.timeStamp= wxpay.getTimestamp();
                    request.sign= wxpay.getSign();
                    msgApi.sendReq(request);

            } else if (alipay != null) {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
                // the result map to handler as SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MapPassengerInviteActivity.this);
                        Map<String, String> result = alipay.payV2(data.getAlipay().getInfo(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            // The sheet is cancelled once a payment starts, and also when neither channel bean was
            // present.
            if (null != bottomDialog && bottomDialog.isShowing()) {
                bottomDialog.cancel();
            }

        } else {
            ToastUtil.showToast("已发送邀请司机接单");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showErrorData(String msg) {

    }

    @Override
    public void showSuccessRuningListData(List<SFOrderRuningBean> orderRuningBeans, long wt) {

    }

    @Override
    public void showSucessVmobData(VmobBean data) {
        // Dials the number the presenter returned.
        CommonUtils.callPhone(this, data.getMob());
    }

    /**
     * Reports success and posts RefreshPassenger so listeners can reload, then closes this screen.
     */
    @Override
    public void showSucessDebugMoney(String message) {
        ToastUtil.showToast("支付成功");
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();
    }


    /**
     * Static, with a weak reference, so a pending payment message does not keep a destroyed
     * activity alive.
     */
    static class MyHandler extends Handler {
        private final WeakReference<MapPassengerInviteActivity> mActivity;

        public MyHandler(MapPassengerInviteActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MapPassengerInviteActivity app = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map that payV2 returned; PayResult reads the status and
                    // result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");

                    } else {
                        ToastUtil.showToast("支付失败");

                    }
                    // The refresh event is posted for both outcomes, even when the activity is
                    // gone; only the return to MainActivity needs the activity.
                    EventBus.getDefault().post( new Event.RefreshPassenger());
                    if (app == null) {
                        break;
                    }
                    // Opens MainActivity with Refresh set to true and closes this screen.
                    Intent intent = new Intent(app, MainActivity.class);
                    intent.putExtra("Refresh",true);
                    app.startActivity(intent);
                    app.finish();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
