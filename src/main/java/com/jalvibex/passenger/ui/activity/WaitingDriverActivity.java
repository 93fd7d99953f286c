/*
 * Shows one of the driver's posted shared-ride trips and lets the driver manage it. Setup takes
 * the trip id from the launching intent, copies it into several request maps, and issues three
 * presenter requests: trip detail, nearby passengers and the driver's invited-passenger list. The
 * presenter answers through the show* callbacks, which fill the header, the nearby list and
 * orderListBeans. Popups built on demand act on that state: the invited-passenger sheet supports
 * navigation, masked calls, drop-off confirmation and cancellation, and separate popups handle
 * rescheduling and cancelling the whole trip. After a successful action the code either re-runs
 * refreshInterfacer or posts Event.RefreshDriver and finishes, and the activity subscribes to that
 * same event.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderDetailDriverBean;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.bean.WaitingDriverOrderListBean;
import com.jalvibex.passenger.contract.WaitingDriverActivityContract;
import com.jalvibex.passenger.presenter.activity.WaitingDriverActivityPresenter;
import com.jalvibex.passenger.ui.adapter.DriverWaitingOrderListAdapter;
import com.jalvibex.passenger.ui.adapter.WaitingOrderDriverActivityAdapater;
import com.jalvibex.passenger.ui.view.dhmpicker.DatePicker_Reservation;
import com.jalvibex.passenger.ui.view.dhmpicker.TimePicker_filter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.CommontUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the View side of WaitingDriverActivityContract. The presenter delivers results to the
 * show* methods, and this class calls back into mPresenter with string-keyed parameter maps.
 */
public class WaitingDriverActivity extends BaseActivity<WaitingDriverActivityPresenter> implements WaitingDriverActivityContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_setout_time)
    TextView tvSetoutTime;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_invite)
    TextView tv_invite;

    private WaitingOrderDriverActivityAdapater myAdapter;
    private DriverWaitingOrderListAdapter driverWaitingOrderListAdapter;
    /**
     * These are the action menu, the cancel-reason dialog and the invited-passenger sheet. pw_down
     * is kept in a field so refreshInterfacer and showSuccessDriverCancel can close it.
     */
    private PopupWindow mLeftPopuWindow,pw_cancel,pw_down;
    /**
     * Holds "rid" set to the trip id, and is sent by both the nearby-passenger request and the
     * invited-list request.
     */
    private HashMap<String, String> searchMap = new HashMap<>();
    /**
     * Like the other maps seeded in initEventAndData, this one keeps its "id" entry for the life
     * of the activity. Later calls add keys (loc, depart, memo) that overwrite the earlier values
     * in the same map.
     */
    private HashMap<String,String> detaihMap=new HashMap<>();
    private HashMap<String,String> addmoneyMap=new HashMap<>();
    HashMap<String,String> timeMap=new HashMap<>();
    HashMap<String,String> cancelMap=new HashMap<>();
    /**
     * Rebuilt on every cancel tap, so each request carries only that passenger's oid and blist.
     */
    private HashMap<String,String> drivMap;
    /**
     * Rebuilt on each drop-off confirmation, with the passenger order id and the latest location.
     */
    private HashMap<String,String> isUpMap;
    private HashMap<String,String> finishMap=new HashMap<>();
    private HashMap vMob;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    /**
     * Holds the id from the trip detail response and is forwarded to MapDriverInviteActivity. It
     * stays null until showSuccessOrderDetailData has run.
     */
    private String rid;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_unfold)
    LinearLayout llUnfold;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.act_main)
    LinearLayout llActMain;
    @BindView(R.id.tv_close_address_end)
    TextView tvCloseAddressEnd;
    @BindView(R.id.tv_close_address_start)
    TextView tvCloseAddressStart;
    private View popu_down;
    private  String subTimeStart;
    @BindView(R.id.ll_open_popu)
    LinearLayout llopenPopu;
    /**
     * Stays null until the first invited-list response arrives. The touch gate in initEventAndData
     * checks it before the sheet can open.
     */
    List<WaitingDriverOrderListBean> orderListBeans;
    @BindView(R.id.tops)
    RelativeLayout tops;
     /**
      * This is the chosen departure date as yyyy-MM-dd, and today holds the same format for
      * comparison. isToday decides whether the time picker blocks past times, and it keeps its
      * value between openings of the picker.
      */
     String _selectDate_ok;
    boolean isToday = true;
    int currentHour;
    int currentMinute;
    int selectHour_start, selectMinute_start;
    String selectTime_start;
    String today;
    private AMapLocationClient mLocationClient;
    /**
     * Both stay 0 until the first successful location fix. They are sent as "longitude,latitude",
     * so with no fix yet the value is "0.0,0.0".
     */
    private double longitude = 0;
    private double latitude = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_waitingdriver;
    }

    /**
     * The order of steps matters here. EventBus is registered before any request can post an
     * event, and location starts early so a fix may exist by the time the driver acts. Every map
     * must hold the id before refreshInterfacer reads them. If the "id" extra is absent, each map
     * holds a null value.
     */
    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("顺路行程");
        EventBus.getDefault().register(this);
        initLocation();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        setPullRefresher();
        String id = getIntent().getStringExtra("id");
        searchMap.put("rid", id);
        detaihMap.put("id",id);
        addmoneyMap.put("id", id);
        cancelMap.put("id", id);
        timeMap.put("id", id);
        finishMap.put("id",id);
        refreshInterfacer();
        // Touching the collapsed bar opens the invited-passenger sheet, but only when the list is
        // non-null and non-empty; otherwise a toast is shown. Returning false leaves the touch
        // unconsumed.
        llopenPopu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (orderListBeans == null || (orderListBeans != null && orderListBeans.size() <= 0)) {
                    ToastUtil.showToast("暂未有邀请顺路乘客");
                    return false;
                }
                showPopuWindow();
                return false;
            }
        });

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String resultBean) {
    }


    /**
     * Each response replaces the adapter with a new one. Tapping a row passes that passenger's
     * bean (cast to Serializable) and the trip's rid to MapDriverInviteActivity. A null or empty
     * list shows the adapter's empty view instead.
     */
    @Override
    public void showSuccessNearbyData(List<SFNearbyDriverBean> bean, long total) {
        myAdapter = new WaitingOrderDriverActivityAdapater(R.layout.activity_adapter_waiting_driver, bean);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(WaitingDriverActivity.this,MapDriverInviteActivity.class);
                intent.putExtra("bean", (Serializable) bean.get(position));
                intent.putExtra("rid",rid);
                startActivity(intent);
            }
        });
        if (bean == null||bean.size() <= 0) {
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "暂无顺路乘客");
        }

    }

    /**
     * Only stores the list. The sheet copies it into its adapter when it opens, so a sheet that is
     * already open does not update; refreshInterfacer closes it first.
     */
    @Override
    public void showSuccessDriverOrderList(List<WaitingDriverOrderListBean> bean, long total) {
        orderListBeans = bean;
    }

    /**
     * Fills both the expanded and the collapsed header from the same source and target. depart is
     * in seconds and is multiplied by 1000L, in long arithmetic, to give milliseconds. A seat
     * count above 0 shows how many passengers are invited; 0 or less shows the none-invited text.
     */
    @Override
    public void showSuccessOrderDetailData(OrderDetailDriverBean bean) {
        rid=bean.getId();
        tvDes.setText(bean.getMax() + "座");
        tvSetoutTime.setText(DateFormatUtils.long2Str(bean.getDepart() * 1000L, "yyyy-MM-dd HH:mm"));
        tvAddressStart.setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr());
        tvAddressEnd.setText(bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        tvCloseAddressStart.setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr());
        tvCloseAddressEnd.setText(bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        int seat = bean.getSeat();
        if (seat>0){
            tv_invite.setText("已邀请到"+seat+"位乘客");
        }else {
            tv_invite.setText("未邀请顺路乘客");
        }
    }

    /**
     * The whole trip was cancelled. The event is posted so other subscribers can reload, and then
     * this screen closes.
     */
    @Override
    public void showSuccessOrderCancel(String bean) {
        EventBus.getDefault().post(new Event.RefreshDriver());
        finish();
    }

    /**
     * A single passenger was cancelled. The sheet is closed because its rows are stale, then the
     * event is posted and this screen reloads.
     */
    @Override
    public void showSuccessDriverCancel(String bean) {
        if (pw_down != null) {
            if (pw_down.isShowing()) {
                pw_down.dismiss();
            }
        }
        EventBus.getDefault().post(new Event.RefreshDriver());
        refreshInterfacer();
    }

    /**
     * Closes the invited-passenger sheet so it cannot show a list that is about to be replaced. It
     * then fires three independent requests whose results can arrive in any order through
     * showSuccessOrderDetailData, showSuccessNearbyData and showSuccessDriverOrderList.
     */
    private void refreshInterfacer() {
        if (pw_down != null) {
            if (pw_down.isShowing()) {
                pw_down.dismiss();
            }
        }
        mPresenter.getOrderDriverDetail(detaihMap);
        mPresenter.getSFDriverNearby(searchMap);
        mPresenter.getDriverOrderList(searchMap);
    }

    /**
     * Reached after the ll_call_phone request. Confirming dials the virtual number from getMob(),
     * and the warning text names getRmob(), the registered number the call has to come from.
     */
    @Override
    public void showSucessVmobData(VmobBean bean) {
        DialogSheet.showWarnDialog_callphone(this, new DialogSheet.OnSheetClickListener() {
            @Override
            public void onItemClick(int index) {
                CommonUtils.callPhone(WaitingDriverActivity.this,bean.getMob());
            }
        }, "为保存司乘双方隐私，将启用虚拟号码通话，您看到的不是真实的用户对手号，不支持在通话记录里重拨、发短信或加微信。通话可能录音。请使用注册手机号码 "
                +bean.getRmob()+" 拨打电话，否则电话无法接通。");
    }

    /**
     * Only posts the event. This activity is subscribed to it, so onRefresh reloads the header
     * with the new departure time.
     */
    @Override
    public void showSucessEditTimeData(String bean) {
        EventBus.getDefault().post(new Event.RefreshDriver());
    }

    /**
     * Boarding and drop-off changes alter the seat count and list rows, so all three requests run
     * again.
     */
    @Override
    public void showSucesssetDriverUpCar(String bean) {
        refreshInterfacer();
    }

    @Override
    public void showSucesssetDriverDownCar(String bean) {
        refreshInterfacer();
    }

    /**
     * Finishing the trip tells other subscribers to reload and then closes this screen, just as a
     * trip cancel does.
     */
    @Override
    public void showSucesssetOrderFinish(String bean) {
        EventBus.getDefault().post(new Event.RefreshDriver());
        finish();
    }

    /**
     * ll_unfold swaps between the expanded (llOpen) and collapsed (llClose) header. The arrow icon
     * is set to match the state it ends in.
     */
    @OnClick({R.id.ll_back, R.id.ll_unfold,R.id.tv_base_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right_iv:
                showSelectAction();
                break;
            case R.id.ll_unfold:
                if (View.GONE == llOpen.getVisibility()) {
                    llClose.setVisibility(View.GONE);
                    llOpen.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.mipmap.iv_up);
                } else {
                    llOpen.setVisibility(View.GONE);
                    llClose.setVisibility(View.VISIBLE);
                    iv_status.setImageResource(R.mipmap.iv_down);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds a new bottom sheet on every opening, at 80% of the screen height; a 2000 px screen
     * gives 1600 px. The window dims to 0.6 while it is shown, and the dismiss listener restores
     * full opacity.
     */
    private void showPopuWindow() {
        popu_down = View.inflate(this, R.layout.popu_recyclerview, null);
        int height_down = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.8);
        pw_down = new PopupWindow(popu_down, LinearLayout.LayoutParams.MATCH_PARENT, height_down, true);
        pw_down.setFocusable(true);
        pw_down.setOutsideTouchable(true);
        pw_down.setBackgroundDrawable(new ColorDrawable(0));
        pw_down.setAnimationStyle(R.style.BottomDialog_Animation);
        chageWindown(0.6f);
        pw_down.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        // Touching the bar inside the sheet closes it, which mirrors the bar that opened it.
        View ll_open_popu=popu_down.findViewById(R.id.ll_open_popu);
        ll_open_popu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pw_down.dismiss();
                return false;
            }
        });

        pw_down.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1f);
            }
        });

        // Finishing the trip sends the driver's latest coordinates with the trip id. The result
        // arrives in showSucesssetOrderFinish.
        popu_down.findViewById(R.id.bt_over).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishMap.put("loc",longitude+","+latitude);
                mPresenter.setOrderFinish(finishMap);

            }
        }) ;

        RecyclerView recyclerView_popu = popu_down.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(WaitingDriverActivity.this);
        recyclerView_popu.setLayoutManager(manager);
        // The adapter is backed by the list stored in the last showSuccessDriverOrderList call.
        driverWaitingOrderListAdapter = new DriverWaitingOrderListAdapter(R.layout.adapter_driverorderlist, orderListBeans);
        recyclerView_popu.setAdapter(driverWaitingOrderListAdapter);
        // Only these four child ids reach the listener below. Any other view in a row is ignored.
        driverWaitingOrderListAdapter.addChildClickViewIds(R.id.ll_navigation, R.id.ll_call_phone, R.id.ll_send_stat, R.id.ll_cancel);
        driverWaitingOrderListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes the list the popup adapter is showing.
                WaitingDriverOrderListBean listBean = (WaitingDriverOrderListBean) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.ll_navigation:
                        // Choosing sheet index 0 navigates to the passenger's pickup point, and
                        // any other index navigates to the drop-off point.
                        DialogSheet.showDialogSheet(WaitingDriverActivity.this, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                double lat;
                                double lng;
                                String address;
                                // At least one of the two map clients must be installed. When both
                                // are present, the AMap branch below is the one taken.
                                if (!CommontUtil.isInstalled("com.autonavi.minimap") && !CommontUtil.isInstalled("com.baidu.BaiduMap")) {
                                    ToastUtil.showToast("请先安装高德或百度地图客户端");
                                } else {
                                    if (0 == index) {
                                        // loc is stored as "longitude,latitude", so split[0] is
                                        // the longitude and split[1] the latitude. For example,
                                        // "116.40,39.90" gives lng 116.40 and lat 39.90.
                                        String loc = listBean.getSource().getLoc();
                                        String[] split = loc.split(",");
                                        lat = Double.parseDouble(split[1]);
                                        lng = Double.parseDouble(split[0]);
                                        address = listBean.getSource().getAddr();
                                    } else {
                                        String loc = listBean.getTarget().getLoc();
                                        String[] split = loc.split(",");
                                        lat = Double.parseDouble(split[1]);
                                        lng = Double.parseDouble(split[0]);
                                        address = listBean.getTarget().getAddr();
                                    }
                                    //高德地图导航
                                    if (CommontUtil.isInstalled("com.autonavi.minimap")) {
                                        // Builds a route URI for the AMap client with the
                                        // destination latitude, longitude and address name.
                                        // setPackage makes sure only that app handles it.
                                        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                                                .append("amap")
                                                .append("&dlat=").append(lat)
                                                .append("&dlon=").append(lng)
                                                .append("&dname=" +address)
                                                .append("&dev=").append(0)
                                                .append("&&t=").append(0);

                                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
                                        intent.setPackage("com.autonavi.minimap");
                                        startActivity(intent);
                                    } else {//百度地图导航
                                        // The coordinates are converted with
                                        // CommontUtil.gaoDeToBaidu before the Baidu direction URI
                                        // is built. The converted pair is written in the order the
                                        // helper returns it.
                                        double comment[] = CommontUtil.gaoDeToBaidu(lat, lng);
                                        Intent baidu = new Intent();
                                        StringBuffer stringBuffer = new StringBuffer("baidumap://map/direction?destination=latlng:")
                                                .append(comment[0]).append(",").append(comment[1])
                                                .append("|name:" + address)
                                                .append("&mode=driving" + "&src=").append(getPackageName());
                                        baidu.setData(Uri.parse(stringBuffer.toString()));
                                        startActivity(baidu);
                                    }
                                }
                            }
                        }, "到乘客起点","到乘客终点");
                        break;
                    case R.id.ll_call_phone:

                        // Requests a masked virtual number for this passenger's order, identifying
                        // the caller as a driver and the business as shared ride. The number comes
                        // back in showSucessVmobData.
                        vMob = new HashMap();
                        vMob.put("oid", listBean.getId()); //订单id
                        vMob.put("idt", "DUser"); //身份类型
                        vMob.put("biz", "SF"); // 订单类型
                        mPresenter.getVmob(vMob);
                        break;
                    case R.id.ll_send_stat:
                        // Drop-off can be confirmed only after the passenger has marked themselves
                        // boarded (isUp). Otherwise a toast tells the driver to remind the
                        // passenger. On confirmation the Umeng event is logged, and then the order
                        // id and current location are sent.
                        boolean up = listBean.isUp();
                        if (up){
                            DialogSheet.showWarnDialog(WaitingDriverActivity.this, new DialogSheet.OnSheetClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    isUpMap=new HashMap<>();
                                    isUpMap.put("id",listBean.getId());
                                    isUpMap.put("loc",longitude+","+latitude);
                                    if (up){
                                        MobclickAgent.onEvent(WaitingDriverActivity.this, "Driver_click_confirm_arrivied");
                                        mPresenter.setDriverDownCar(isUpMap);
                                    }else {
                                        mPresenter.setDriverUpCar(isUpMap);
                                    }
                                }
                            },"确认送达乘客？");
                        }else {
                           ToastUtil.showToast("请提醒乘客点击已上车");
                        }

                        break;
                    case R.id.ll_cancel:
                        // Index 0 cancels this passenger with blist "false", and index 1 sends
                        // "true" to also add them to the blacklist. The result arrives in
                        // showSuccessDriverCancel.
                        DialogSheet.showDialogSheet(WaitingDriverActivity.this, new DialogSheet.OnSheetClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                drivMap=new HashMap<>();
                                drivMap.put("oid",listBean.getId());
                                if (index==0){
                                    drivMap.put("blist","false");
                                }else {
                                    drivMap.put("blist","true");
                                }
                                mPresenter.getSFDriverCandcel(drivMap);
                            }
                        }, "取消接单", "取消并拉入黑名单");
                        break;
                    default:
                        break;

                }
            }
        });

    }

    /**
     * 弹出操作菜单
     */
    private void showSelectAction() {

        // The menu is anchored under the title-bar icon, shifted 100 px to the left, and dims the
        // window to 0.8. The dismiss listener restores full opacity. Reschedule opens the time
        // picker, and trip cancellation closes this menu before opening the reason dialog.
        View viewleft = LayoutInflater.from(this).inflate(R.layout.popu_shapview, null);
        mLeftPopuWindow = new PopupWindow(viewleft, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLeftPopuWindow.setFocusable(true);
        mLeftPopuWindow.setOutsideTouchable(true);
        mLeftPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mLeftPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1f);
            }
        });
        viewleft.findViewById(R.id.ll_my_message).setOnClickListener(v -> {
            ToastUtil.showToast("敬请期待");
            mLeftPopuWindow.dismiss();
        });
        viewleft.findViewById(R.id.ll_fix_time).setOnClickListener(v -> {
            showSelectStartTime();
            mLeftPopuWindow.dismiss();
        });
        viewleft.findViewById(R.id.ll_update_).setVisibility(View.GONE);
        viewleft.findViewById(R.id.ll_update_).setOnClickListener(v -> {
            ToastUtil.showToast("敬请期待");
            mLeftPopuWindow.dismiss();
        });
        viewleft.findViewById(R.id.ll_cancle_order).setOnClickListener(v -> {
            mLeftPopuWindow.dismiss();
            showCancelPopu();
        });
        mLeftPopuWindow.showAsDropDown(tvBaseRightIv, -100, 0);
        chageWindown(0.8f);
    }

    /**
     * Dimming is done by setting the activity window's alpha rather than through the popup. Every
     * popup calls this with 1f from its dismiss listener to undo it.
     */
    private void chageWindown(float a) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = a;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * The dialog is 90% of the screen width, so a 1080 px screen gives 972 px. It is centred and
     * dims the window to 0.4. Its three preset labels can be combined with a typed remark.
     */
    private void showCancelPopu() {
        int PopuW = (int) (this.getResources().getDisplayMetrics().widthPixels * 0.9);
        View viewleft = View.inflate(this, R.layout.popu_cancel, null);
        pw_cancel = new PopupWindow(viewleft, PopuW, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_cancel.setFocusable(true);
        pw_cancel.setOutsideTouchable(true);
        pw_cancel.setBackgroundDrawable(new BitmapDrawable());
        pw_cancel.showAtLocation(viewleft, Gravity.CENTER, 0, 0);
        chageWindown(0.4f);
        LabelsView labels = viewleft.findViewById(R.id.labels);
        List<String> datas = new ArrayList<>();
        datas.add("行程有变");
        datas.add("临时有事");
        datas.add("车坏了");
        labels.setLabels(datas);
        pw_cancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1f);
            }
        });
        EditText et_emarks = viewleft.findViewById(R.id.et_emarks);
        viewleft.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw_cancel.dismiss();
            }
        });
        viewleft.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the memo from the selected labels joined by commas, followed by the
                // trimmed remark. For example, labels "行程有变" and "车坏了" plus remark "x" give
                // "行程有变,车坏了,x". With no labels the memo is just the remark. When both are empty a
                // toast is shown and the dialog stays open.
                List<String> selectLabelDatas = labels.getSelectLabelDatas();
                String trim = et_emarks.getText().toString().trim();
                if (selectLabelDatas.size()>0){
                    String join = String.join(",", selectLabelDatas);
                    if (!TextUtils.isEmpty(trim)){
                       join += "," +trim;
                    }
                    trim=join;
                }
                if (TextUtils.isEmpty(trim)){
                    ToastUtil.showToast("原因描述不能为空！");
                    return;
                }
                // The memo goes into cancelMap beside the trip id. A successful response reaches
                // showSuccessOrderCancel, which closes the activity.
                cancelMap.put("memo",trim);
                mPresenter.getSFOrderDriverCancel(cancelMap);
                pw_cancel.dismiss();
            }
        });


    }

    /**
     * 顺风车选择开始时间
     */
    private void showSelectStartTime() {
        // The current time is captured once when the picker opens. It becomes both the date
        // reference and the lower bound that the enter button checks.
        Calendar calendar = Calendar.getInstance();
        View address_popuwindow = View.inflate(this, R.layout.time_reservation_select_driver, null);
        today = _selectDate_ok = org.apache.commons.lang3.time.DateFormatUtils.format(calendar.getTime(), "yyyy-MM-dd");
        TimePicker_filter tp_test_start = (TimePicker_filter) address_popuwindow.findViewById(R.id.tp_test_start);

        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        selectHour_start = currentHour;
        selectMinute_start = currentMinute;

        //计算分钟取10的倍数 (开始时间只选取10分钟后)
        selectMinute_start = (currentMinute / 10) * 10 + 10;
        // For example, at 14:37 the value 37/10*10+10 gives 40, so the picker is asked for 14:40;
        // at 14:55 the minute passed in is 60.
        tp_test_start.setHourAndMins(selectHour_start, selectMinute_start, isToday, true);
        // Both branches read the hour and minute back from the picker, so later code works with
        // whatever values the picker accepted.
        if (tp_test_start.getHourOfDay() != selectHour_start) {
            selectHour_start = tp_test_start.getHourOfDay();
            selectMinute_start = tp_test_start.getMinute();
        } else {
            selectHour_start = tp_test_start.getHourOfDay();
            selectMinute_start = tp_test_start.getMinute();
        }
        selectTime_start = String.format("%02d", selectHour_start) + ":" + String.format("%02d", selectMinute_start);
        DatePicker_Reservation dp_test = (DatePicker_Reservation) address_popuwindow.findViewById(R.id.dp_test);
        // Rebuilds the date with zero-padded month and day (month 3, day 7 gives "-03-07"), so it
        // matches the format of today. Changing the day switches isToday and re-applies the
        // current selection with that restriction.
        dp_test.setOnChangeListener((year, month, day, ignored) -> {
            _selectDate_ok = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
            if (today.equals(_selectDate_ok)) {
                isToday = true;
            } else {
                isToday = false;
            }
            tp_test_start.setHourAndMins(selectHour_start, selectMinute_start, isToday, true);
        });
        PopupWindow mPopuWindow = new PopupWindow(address_popuwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopuWindow.setFocusable(true);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopuWindow.setAnimationStyle(R.style.BottomDialog_Animation);
        mPopuWindow.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        chageWindown(0.4f);
        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1f);
            }
        });
        // Keeps the chosen hour, minute and HH:mm text in step with each change in the picker.
        tp_test_start.setOnChangeListener((startHour, startMinute) -> {
            selectHour_start = startHour;
            selectMinute_start = startMinute;
            selectTime_start = String.format("%02d", startHour) + ":" + String.format("%02d", startMinute);
        });
        address_popuwindow.findViewById(R.id.tv_enter).setOnClickListener(v -> {
            // Only a date equal to today is checked: a time earlier than the hour and minute
            // captured at opening is rejected, and the same minute is allowed. Otherwise depart is
            // sent as "yyyy-MM-dd HH:mm" and the popup closes without waiting for the response.
            if (isToday && (selectHour_start < currentHour || (selectHour_start == currentHour && selectMinute_start < currentMinute))) {
                ToastUtil.showToast("不可选择过去时间");
            } else {
                subTimeStart = _selectDate_ok + " " + selectTime_start;
                timeMap.put("depart",subTimeStart);
                mPresenter.getSFDriverEditTime(timeMap);
                mPopuWindow.dismiss();
            }
        });
        address_popuwindow.findViewById(R.id.tv_cancel).setOnClickListener(v -> mPopuWindow.dismiss());
    }


    /**
     * A pull reloads all three requests, and the refresh indicator stops after 1500 ms whether or
     * not the responses have arrived. Load-more is disabled, so its listener only closes the
     * footer.
     */
    private void setPullRefresher() {
        refreshLayout.setEnableLoadMore(false);//不支持加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshInterfacer();
                refreshLayout.finishRefresh(1500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    /**
     * Runs on the main thread for every Event.RefreshDriver while registered, including the events
     * this activity posts itself, and reloads all three requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshDriver b) {
        refreshInterfacer();
    }

    /**
     * The location client is stopped before it is destroyed, and EventBus is unregistered so no
     * event reaches this activity after it is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(this);
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (null != amapLocation && amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //持续定位
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(4000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
}
