/*
 * Shows the detail screen of one passenger trip. initEventAndData reads the order id, starts
 * continuous location updates and asks the presenter for the order detail, which comes back in
 * showSuccessData. That method sets the state texts, places start and end markers and starts an
 * asynchronous drive-route search, whose answer onDriveRouteSearched draws. The bottom button
 * confirms boarding or alighting with the latest location fix, and the call option fetches a
 * virtual number first. A RefreshPassenger event, including the one this screen posts after
 * alighting or cancelling, closes it.
 */
package com.jalvibex.passenger.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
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
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapPassengerActivityContract;
import com.jalvibex.passenger.overlay.DrivingRouteOverlay;
import com.jalvibex.passenger.presenter.activity.MapPassengerActivityPresenter;
import com.jalvibex.passenger.utils.AMapSearchUtil;
import com.jalvibex.passenger.utils.AMapUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapPassengerActivity extends BaseActivity<MapPassengerActivityPresenter> implements MapPassengerActivityContract.View, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_car_info)
    TextView tvcarInfo;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.ll_send_message)
    LinearLayout llSendMessage;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_call_110)
    LinearLayout llCall110;
    @BindView(R.id.ll_des)
    LinearLayout llDes;
    @BindView(R.id.bt_ok)
    Button btOk;
    /**
     * Built anew on each showCancelPopu call; its dismiss listener restores the window alpha that
     * showing it lowered.
     */
    private PopupWindow pw_cancel;

    private AMapLocationClient mLocationClient;
    private AMap aMap;
    private RouteSearch mRouteSearch;
    /**
     * Holds the last result that had at least one path, and only while onDriveRouteSearched is
     * drawing it.
     */
    private DriveRouteResult mDriveRouteResult;

    private LatLonPoint mStartPoint;//起点
    private LatLonPoint mEndPoint;//终点
    /**
     * Only this value makes searchRouteResult issue a query; any other route type does nothing.
     */
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Written by the location listener on each successful fix, so both stay 0.0 until the first
     * fix and a boarding report sent earlier carries "0.0,0.0".
     */
    private double longitude;
    private double latitude;
    /**
     * All three maps get the order id in initEventAndData; upCarMap serves both boarding and
     * alighting, with its "loc" entry overwritten on each use.
     */
    HashMap<String, String> searchMap = new HashMap<>();
    HashMap<String, String> upCarMap = new HashMap<>();
    HashMap<String, String> cancelMap = new HashMap<>();

    private String id;
    private String rid;

    HashMap<String, String> sosmap;
    /**
     * Replaced by a new map on every call-phone click.
     */
    private HashMap vMob;

    @Override
    public void initEventAndData() {

        tvBaseTitle.setText("行程详情");
        EventBus.getDefault().register(this);
        initLocation();
        // A missing "id" extra leaves id null, and that null is put into all three request maps.
        id = getIntent().getStringExtra("id");
        searchMap.put("id", id);
        cancelMap.put("id", id);
        upCarMap.put("id", id);
        // The answer arrives in showSuccessData; the EventBus registration above is undone in
        // onDestroy.
        mPresenter.getOrderDetail(searchMap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView lifecycle is forwarded here and in onResume, onPause, onSaveInstanceState
        // and onDestroy, as the map SDK requires.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Results of every route query come back to this activity's onDriveRouteSearched and the
        // other listener methods below.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mappassenger;
    }

    @Override
    public void showSuccessData(OrderDetailBean data) {

        // Only the boarding state decides the texts, and onViewClicked matches the button text
        // literally, so these strings must equal its switch cases.
        rid = data.getId();
        OrderDetailBean.RouteBean route = data.getRoute();
        if (null != route) {
            tvcarInfo.setText(route.getCno() + " · " + route.getInfo());
        }

        if (data.isUp()) {
            tvState.setText("等待送达");
            btOk.setText("我已下车");
            llDes.setVisibility(View.GONE);
        } else {
            tvState.setText("等待车主出发");
            btOk.setText("我已上车");
            llDes.setVisibility(View.VISIBLE);
        }

        // getSource() and getTarget() are dereferenced without a check, so a detail lacking either
        // throws here.
        String sloc = data.getSource().getLoc();
        String eloc = data.getTarget().getLoc();
        mStartPoint = AMapSearchUtil.convertToLatLonPointString(sloc);
        mEndPoint = AMapSearchUtil.convertToLatLonPointString(eloc);
        // If either location string fails to parse, no markers are added and searchRouteResult
        // shows a toast and returns.
        if (mStartPoint != null && mEndPoint != null) {
            // These markers are wiped by aMap.clear() when the route callback arrives; after that
            // only what the overlay adds remains.
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mStartPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
            aMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(mEndPoint)).icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
        }
        // Mode 0 is passed as the drive strategy; this runs on every detail load, including the
        // reload after boarding.
        searchRouteResult(ROUTE_TYPE_DRIVE, 0);

    }


    public void searchRouteResult(int routeType, int mode) {
        // Both points come from the order detail, so neither check passes before showSuccessData
        // has parsed them.
        if (mStartPoint == null) {
            ToastUtil.showToast("定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.showToast("终点未设置");
            return;
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划

            // No waypoints, no avoid areas and an empty avoid-road name; only start, end and mode
            // shape the query.
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");

            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }


    @Override
    public void showSucessVmobData(VmobBean data) {
        // The dialog text shows the registered number data.getRmob(), while confirming dials the
        // virtual number data.getMob().
        DialogSheet.showWarnDialog_callphone(MapPassengerActivity.this, new DialogSheet.OnSheetClickListener() {
            @Override
            public void onItemClick(int position) {
                CommonUtils.callPhone(MapPassengerActivity.this, data.getMob());
            }
        }, "为保存司乘双方隐私，将启用虚拟号码通话，您看到的不是真实的用户对手号，不支持在通话记录里重拨、发短信或加微信。通话可能录音。请使用注册手机号码 " + data.getRmob() + " 拨打电话，否则电话无法接通。");
    }

    @Override
    public void showSuccessCancelOrderData(String msg) {
        //取消订单
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();
    }

    @Override
    public void showSucessSOS(String msg) {

    }

    @OnClick({R.id.bt_ok, R.id.ll_cancel, R.id.ll_back, R.id.ll_send_message, R.id.ll_call_phone, R.id.ll_call_110})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:
                // Branches on the button text set by showSuccessData; any other text does nothing.
                switch (btOk.getText().toString().trim()) {
                    case "我已上车":
                        DialogSheet.showWarnDialog(MapPassengerActivity.this, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The location is sent as "longitude,latitude"; a fix of 116.4 and
                                // 39.9 gives "116.4,39.9".
                                upCarMap.put("loc", longitude + "," + latitude);
                                mPresenter.setUpCar(upCarMap);
                            }
                        }, "确定已经上车");
                        break;
                    case "我已下车":
                        DialogSheet.showWarnDialog(MapPassengerActivity.this, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // The analytics event is recorded only on alighting, before the
                                // request is sent.
                                MobclickAgent.onEvent(MapPassengerActivity.this, "HomePage_click_confirm_arrivied");
                                upCarMap.put("loc", longitude + "," + latitude);
                                mPresenter.setDownCar(upCarMap);
                            }
                        }, "确定已经下车");
                        break;
                }

                break;
            case R.id.ll_cancel:
                // Only a toast; no cancel request is made from this button.
                ToastUtil.showToast("请联系司机取消订单");

                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_call_110:
                CommonUtils.callPhone(MapPassengerActivity.this, "110");

                break;
            case R.id.ll_call_phone:
                // The virtual-number request needs the order id plus these fixed identity and
                // business values; the answer comes to showSucessVmobData.
                vMob = new HashMap();
                vMob.put("oid", id);
                vMob.put("idt", "PUser");
                vMob.put("biz", "SF");
                mPresenter.getVmob(vMob);
                break;

            default:
                break;
        }
    }

    private void showCancelPopu() {

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The popup takes 90 percent of the screen width, for example 972 px on a 1080 px screen.
        int popupWidth = (int) (0.90 * screenWidth);
        int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        //填充布局
        View contentView = View.inflate(this, R.layout.popu_cancel, null);
        pw_cancel = new PopupWindow(contentView, popupWidth, popupHeight, true);
        pw_cancel.setFocusable(true);
        pw_cancel.setOutsideTouchable(true);
        pw_cancel.setBackgroundDrawable(new BitmapDrawable());
        pw_cancel.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Dims the whole window to alpha 0.4 while the popup is open; the dismiss listener below
        // sets it back to 1.0.
        chageWindown(0.4f);
        LabelsView labels = (LabelsView) contentView.findViewById(R.id.labels);
        ArrayList<String> label = new ArrayList<>();
        label.add("已经出发");
        label.add("价格高");
        label.add("座位少");
        label.add("车主爽约");
        labels.setLabels(label);
        pw_cancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1.0f);
            }
        });
        final EditText etMark = (EditText) contentView.findViewById(R.id.et_emarks);
        //弹窗取消按钮
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw_cancel.dismiss();
            }
        });
        contentView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List selectLabelDatas = labels.getSelectLabelDatas();
                String mark = etMark.getText().toString().trim();
                // Chosen labels are joined first, then the typed text: labels "价格高" and "座位少" with
                // text "x" give "价格高,座位少,x".
                if (selectLabelDatas.size() > 0) {
                    String join = String.join(",", selectLabelDatas);
                    mark = !TextUtils.isEmpty(mark) ? join + "," + mark : join;
                }
                // With no label and no text, a toast is shown and the popup stays open so the user
                // can fill in a reason.
                if (TextUtils.isEmpty(mark)) {
                    ToastUtil.showToast("原因描述不能为空！");
                    return;
                }
                cancelMap.put("memo", mark);
                mPresenter.getSFOrderCancel(cancelMap);
                pw_cancel.dismiss();
            }
        });
    }

    /**
     * 驾车路径规划回调函数
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

        closeWaiteDialog();
        // Clearing here removes the markers from showSuccessData and any previous route before the
        // new one is drawn.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    // Only the first returned path is drawn; any other paths are ignored.
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // Moves the camera so the whole drawn route fits on screen.
                    drivingRouteOverlay.zoomToSpan();

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.showToast("对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtil.showToast("对不起，没有搜索到相关数据！");
            }
        } else {
            // The SDK error code is appended so a failed search can be told apart from an empty
            // one.
            ToastUtil.showToast("对不起，没有搜索到相关数据！" + errorCode);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    private void chageWindown(float v) {
        // Each call also adds FLAG_DIM_BEHIND, so the flag stays set after the alpha is restored
        // to 1.0.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = v;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);

    }


    @Override
    public void showSucessUpCar(String msg) {
        // Reloading the detail switches the screen to the alighting state through showSuccessData,
        // which also redraws the route.
        mPresenter.getOrderDetail(searchMap);

    }

    @Override
    public void showSucessDownCar(String msg) {
        //已下车
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();

    }

    @Override
    public void showErrorData(String msg) {

    }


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
        // Location updates run until this point; the client is stopped, released and nulled so it
        // cannot report again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Pairs with the register call in initEventAndData; without it the bus would keep a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }


    //初始化定位
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        // 设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means the fix succeeded; failed fixes leave the previous
                    // coordinates in place.
                    if (amapLocation.getErrorCode() == 0) {

                        latitude = amapLocation.getLatitude();//获取纬度
                        longitude = amapLocation.getLongitude();//获取经度

                    }
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        option.setNeedAddress(true);
        //设置是否只定位一次
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        // Mock locations are refused, so a mocked position cannot be sent as the boarding or
        // alighting location.
        option.setMockEnable(false);
        //设置定位间隔,单位毫秒
        option.setInterval(4000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

    }


    /**
     * Runs on the main thread; any RefreshPassenger post, including this screen's own, closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshPassenger b) {
        finish();
    }

}
