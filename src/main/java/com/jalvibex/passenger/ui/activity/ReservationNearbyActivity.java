/*
 * Books a carpool trip: endpoints, departure window, passenger count, shared-or-solo choice, notes
 * and an optional coupon collect in orderMap, a price is shown, and the order is sent with a
 * payment channel. Route, time and count changes call refreshMoney, which clears isOkSubmit and
 * requests a price; showSuccessSFMoneyData sets it again, stores the undiscounted price in
 * oldMoney and, while a coupon is selected, refetches coupons so showSuccessOrderCouponList
 * reapplies it. Submit needs a time window, a confirmed count, endpoints 100 m apart and a fresh
 * price. showSucessPlayData starts WeChat or Alipay; Alipay results return through MyHandler.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.braritix.msrlib.utils.SMSUtil;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationNearbyActivityContract;
import com.jalvibex.passenger.presenter.activity.ReservationNearbyActivityPresenter;
import com.jalvibex.passenger.ui.adapter.ReservationCouponAdapter;
import com.jalvibex.passenger.ui.adapter.TimeViewPagerAdapter;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReservationNearbyActivity extends BaseActivity<ReservationNearbyActivityPresenter> implements ReservationNearbyActivityContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.cb_pinzuo)
    CheckBox cbPinzuo;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.history_line)
    RecyclerView historyLine;
    @BindView(R.id.tv_marker)
    TextView tvMarker;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.act_main)
    LinearLayout llActMain;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money_des)
    LinearLayout llMoneyDes;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Endpoint addresses and coordinates, first taken from the launching intent and later replaced
     * by map picker results; the coordinates drive the 100 m distance check and the sloc and tloc
     * strings in orderMap.
     */
    private String start_address;
    private String end_address;
    private double latitude_start;
    private double longitude_start;
    private double latitude_end;
    private double longitude_end;

    private static final String TAG = "ReservationActivity";
    /**
     * Time picker popup, kept as a field so the adapter callbacks can dismiss it.
     */
    private PopupWindow pw;
    private ViewPager2 viewpager2;
    private TimeViewPagerAdapter viewPagerAdapter;
    private PopupWindow pw_popu;
    /**
     * adult, child and subAlone are the choices being edited inside the people popup, and the
     * underscore copies are the last confirmed ones. The confirm button copies pending to
     * confirmed before dismissing, and the dismiss listener copies confirmed back, so closing
     * without confirming drops the edits.
     */
    private int adult=1;
    private int _adult=1;
    private int child=0;
    private int _child=0;
    /**
     * Base trip price from the last committed price reply, before any coupon; "---" means no price
     * yet, which the coupon code reads as zero. tvMoney is reset to this value whenever a coupon
     * is removed.
     */
    private String oldMoney="---";

    private View people_select;
    private PopupWindow pw_people;
    private boolean subAlone =false;
    private boolean _subAlone =false;
    /**
     * Whether the last price reply offered a solo price; a solo choice is refused and reverted
     * while this is false.
     */
    private Boolean IsAlone =false;
    private RadioGroup radioGroup2;
    /**
     * Set only by the people popup's confirm button; submit and the coupon dialog both send the
     * user back to that popup until it is true.
     */
    private boolean  isSettingPepleNum= false;
    private RadioButton radioButton5,radioButton6;
    /**
     * Order submission fields, filled step by step: route and time here and in the pickers,
     * counts, alone flag and memo at submit, channel and appid in showPaydf, and cid while a
     * coupon is applied.
     */
    private HashMap<String, String> orderMap = new HashMap<String, String>();
    /**
     * Coupon-list query: a fixed prod value plus start code, end code and departure time copied
     * from orderMap just before each request.
     */
    private HashMap<String, String> couponMap = new HashMap<String, String>();
    /**
     * Price query, refilled from orderMap and the passenger count by refreshMoney on every call.
     */
    private HashMap<String, String> calcMap = new HashMap<String, String>();
    /**
     * Package-private so DebugMoneyFinishClickListener can build and store it.
     */
    HashMap<String, String> debugMap ;
    /**
     * True only after a price reply has arrived since the last refreshMoney call; submit and the
     * coupon dialog request a price and stop while it is false, so the user must tap again.
     */
    boolean isOkSubmit =false;
    /**
     * Flag of the price request in flight: true means it used the confirmed count and its reply
     * updates tvMoney and oldMoney, false means the reply only relabels the shared and solo
     * buttons.
     */
    boolean isOkMoney =false;
    /**
     * Coupons shown in the coupon popup, rebuilt on every opening.
     */
    private List<ReservationSouponBean> adapterList;
    private ReservationCouponAdapter myCouPonAdapter;
    private RecyclerView coupon_recyc;
    /**
     * Payment-channel sheet; package-private so PayChoiceClickListener can cancel it.
     */
    Dialog bottomDialog;
    private PopupWindow pw_coupon;
    /**
     * Id of the coupon currently applied, empty when none. When empty, a coupon-list reply opens
     * the selection popup; otherwise the reply is used to reapply this coupon to a new price.
     */
    private String selectCid="";

    @Override
    public int getLayout() {
        return R.layout.activity_reservation;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Reads the route and optional start time from the launching intent, prefills orderMap and the
     * labels, then opens whichever picker is still needed.
     */
    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("预约行程");
        Intent intent = getIntent();
        start_address = intent.getStringExtra("start_address");
        end_address = intent.getStringExtra("end_address");
        latitude_start = intent.getDoubleExtra("latitude_start", 0);
        longitude_start = intent.getDoubleExtra("longitude_start", 0);
        latitude_end = intent.getDoubleExtra("latitude_end", 0);
        longitude_end = intent.getDoubleExtra("longitude_end", 0);
        String startAdcode = intent.getStringExtra("startAdcode");
        String endAdcode = intent.getStringExtra("endAdcode");
        String rid = intent.getStringExtra("rid");
        long startTime = intent.getLongExtra("startTime", 0);
        // startTime is in seconds, so it is scaled to milliseconds, and the latest time is 1200 s
        // later. For a start at 08:00 the window is 08:00 to 08:20, and the label shows the date,
        // 08:00 - 08:20, taking only the time part of ltime.
        if (0 != startTime) {
            String ftime = DateFormatUtils.long2Str(startTime * 1000, "yyyy-MM-dd HH:mm");
            String ltime = DateFormatUtils.long2Str((startTime + 1200) * 1000, "yyyy-MM-dd HH:mm");
            orderMap.put("ftime", ftime);
            orderMap.put("ltime", ltime);
            tvStartTime.setText(ftime + " - " + ltime.split(" ")[1]);
        }
        orderMap.put("rid", rid);
        couponMap.put("prod", "Sfc");
        orderMap.put("os", "PUserApp");
        // Addresses with a middle dot keep only the trimmed part after the first dot, so "A·B" is
        // sent as B; split drops a trailing empty part, so text must follow the dot.
        if (!start_address.contains("\u00b7")) {
            orderMap.put("saddr", start_address.trim());
        } else {
            orderMap.put("saddr", start_address.split("\u00b7")[1].trim());
        }
        orderMap.put("scode", startAdcode);
        // Location is longitude first, then latitude, with six decimals and Locale.US so the
        // decimal mark is always a dot: 116.397128 and 39.916527 give "116.397128,39.916527".
        orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));


        if (!end_address.contains("\u00b7")) {
            orderMap.put("taddr", end_address);
        } else {
            orderMap.put("taddr", end_address.split("\u00b7")[1].trim());
        }
        orderMap.put("tcode", endAdcode);
        orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
        tvCarStart.setText(start_address);
        tvCarEnd.setText(end_address);


        // Posted to the root view so the popup is shown only once the layout is attached, since
        // showAtLocation needs the view's window.
        llActMain.post(new Runnable() {
            @Override
            public void run() {
                String startTime1 = orderMap.get("ftime");
                String endTime1 = orderMap.get("ltime");
                if (!TextUtils.isEmpty(startTime1) && !TextUtils.isEmpty(endTime1)) {
                    showSelectPeople();
                } else {
                    showSelectStartTime();
                }
            }
        });
    }

    /**
     * Click dispatcher for the bound views; back closes the screen and the address fields open the
     * map picker at their current point.
     */
    @OnClick({R.id.tv_car_start, R.id.tv_car_end, R.id.bt_add, R.id.tv_people_num, R.id.tv_start_time, R.id.tv_marker, R.id.iv_back, R.id.ll_coupon,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_car_start:
                Intent intent = new Intent(ReservationNearbyActivity.this, HitchhikerMapSearchReservationActivity.class);
                intent.putExtra("start_address", start_address);
                intent.putExtra("latitude", latitude_start);
                intent.putExtra("longitude", longitude_start);
                // Request code 0xa8 marks the start point and 0xa9 the end point; onActivityResult
                // routes the result on these codes.
                startActivityForResult(intent, 0xa8);
                break;
            case R.id.tv_car_end:
                Intent intent1 = new Intent(ReservationNearbyActivity.this, HitchhikerMapSearchReservationActivity.class);
                intent1.putExtra("end_address", end_address);
                intent1.putExtra("latitude", latitude_end);
                intent1.putExtra("longitude", longitude_end);
                startActivityForResult(intent1, 0xa9);
                break;
            case R.id.bt_add:
                String startTime = orderMap.get("ftime");
                String endTime = orderMap.get("ltime");
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // Guards run in a fixed order: time window, confirmed count, distance, then a
                    // fresh price; a failing guard opens the matching step or shows a message and
                    // stops.
                    if (!isSettingPepleNum) {
                        showSelectPeople();
                        ToastUtil.showToast("请先乘坐人数");
                        return;
                    }
                    LatLng start_point = new LatLng(latitude_start, longitude_start);
                    LatLng end_point = new LatLng(latitude_end, longitude_end);
                    // Straight-line distance in metres between the endpoints; trips under 100 m
                    // are refused.
                    if (AMapUtils.calculateLineDistance(start_point, end_point) < 100) {
                        ToastUtil.showToast("距离太短，建议步行");
                        return;
                    }
                    // No price since the last change: request one with the confirmed count and
                    // return, so this tap does not submit.
                    if(!isOkSubmit){
                        refreshMoney(true);
                        return;
                    }
                    // Only confirmed values are used, so edits left open in the people popup never
                    // reach the order.
                    orderMap.put("adult", _adult+"");
                    orderMap.put("child", _child+"");
                    orderMap.put("alone", subAlone+"");
                    orderMap.put("memo", tvMarker.getText().toString().trim());
                    //友盟统计 行程
                    MobclickAgent.onEvent(ReservationNearbyActivity.this, "ItinerarySubmitPage_submit_itinerary");
                    yuyueOrder();
                } else {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                }
                break;
            case R.id.tv_people_num:
                showSelectPeople();
                break;
            case R.id.tv_start_time:
                showSelectStartTime();
                break;
            case R.id.tv_marker:
                //上车备注
                initMarkerDialog();
                break;
            case R.id.ll_coupon:
                // Clearing selectCid makes the coupon-list reply open the selection popup instead
                // of silently reapplying a coupon.
                couponMap.put("scode", orderMap.get("scode"));
                couponMap.put("tcode", orderMap.get("tcode"));
                couponMap.put("depart", orderMap.get("ftime"));
                selectCid ="";
                mPresenter.getOrderCouponList(couponMap);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the bottom sheet for choosing a payment channel; each channel row passes
     * its name to showPaydf.
     */
    private void yuyueOrder() {
        //创建一个dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_paydf, null);
        String txt_money = tvMoney.getText().toString().trim();
        // Shows the price currently on screen, coupon included, with 元 appended, e.g. 45 becomes
        // 45元.
        if (!TextUtils.isEmpty(txt_money)) {
            TextView tv_amt =  inflate.findViewById(R.id.tv_amt);
            tv_amt.setText(txt_money+"元");
        }
        LinearLayout ll_alipay =  inflate.findViewById(R.id.ll_alipay);
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPaydf("ALIPAY");
            }
        });
        LinearLayout ll_wxpay =  inflate.findViewById(R.id.ll_wxpay);
        ll_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat is offered only when its app package is installed; otherwise a toast asks
                // the user to install it.
                if (SMSUtil.isAppInstalled(ReservationNearbyActivity.this, "com.tencent.mm")) {
                    showPaydf("WXPAY");
                } else {
                    ToastUtil.showToast("请安装微信...");
                }

            }
        });
        // 将布局设置给Dialog
        bottomDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = bottomDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        //显示dialog
        bottomDialog.show();
    }

    /**
     * Adds channel and app id to orderMap and sends the whole map, including cid when a coupon is
     * applied, to the presenter's passengerInviteRoute.
     */
    private void showPaydf(String channel) {

        orderMap.put("cnl", channel);
        orderMap.put("appid", "YOUR_WECHAT_APP_ID");
        mPresenter.passengerInviteRoute(orderMap);
    }


    /**
     * Opens the coupon selection popup from a coupon-list reply. It repeats the submit guards,
     * derives the base price from oldMoney, keeps the coupons whose minimum that price meets, and
     * applies a tapped coupon to tvMoney and tvCoupon.
     */
    private void showCouPonDialog(List<ReservationSouponBean> bean) {

        String startTime = orderMap.get("ftime");
        String endTime = orderMap.get("ltime");
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (!isSettingPepleNum) {
                showSelectPeople();
                ToastUtil.showToast("请先乘坐人数");
                return;
            }
            LatLng start_point = new LatLng(latitude_start, longitude_start);
            LatLng end_point = new LatLng(latitude_end, longitude_end);
            if (AMapUtils.calculateLineDistance(start_point, end_point) < 100) {
                ToastUtil.showToast("距离太短，建议步行");
                return;
            }
            if(!isOkSubmit){
                refreshMoney(true);
                return;
            }

            //判断那种优惠卷可用
            double orderMoney = 0d;
            // oldMoney is the undiscounted price, so coupons never stack; "---" or unparseable
            // text gives 0, and with 0 no coupon is listed.
            if (!oldMoney.equals("---")) {
                try {
                    orderMoney =NumberFormatUtils.rounds(Double.parseDouble(oldMoney));
                } catch (NumberFormatException e) {
                    orderMoney = 0;
                    e.printStackTrace();
                }
            }
            adapterList = new ArrayList<>();
            //已选的cid ，优惠卷id
            String cid = orderMap.get("cid");


            // Coupons whose min is above the price are dropped; min is parsed without a catch, so
            // it must be numeric. With price 30, a coupon with min 20 stays and one with min 50 is
            // dropped.
            if (orderMoney > 0) {
                for (ReservationSouponBean valueBean : bean) {
                    ReservationSouponBean.TmplBean tmpl = valueBean.getTmpl();
                    String type = tmpl.getType();
                    boolean b = orderMoney >= Double.parseDouble(tmpl.getMin());
                    if (b) {
                        // The coupon already in orderMap is shown checked and selectCid is synced
                        // to it.
                        if (!TextUtils.isEmpty(cid)) {
                            if (cid.equals(valueBean.getId())) {
                                valueBean.setChecked(true);
                                selectCid = cid;
                            }
                        }
                        valueBean.setUsered(true);
                        adapterList.add(valueBean);
                    }
                }
            }
            if (adapterList.size() <= 0) {
                ToastUtil.showToast("暂无优惠券");
                return;
            }
            View people_selcet = View.inflate(this, R.layout.dialog_coupon_select, null);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float heightPixels = dm.heightPixels;
            // The popup takes 70% of the screen height, e.g. 1680 px on a 2400 px screen.
            int showHeight = (int) (heightPixels * 0.7);
            pw_coupon = new PopupWindow(people_selcet, ViewGroup.LayoutParams.MATCH_PARENT, showHeight, true);
            pw_coupon.setFocusable(true);
            pw_coupon.setOutsideTouchable(true);
            pw_coupon.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw_coupon.setAnimationStyle(R.style.BottomDialog_Animation);
            chageWindown(0.4f);
            pw_coupon.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
            coupon_recyc = people_selcet.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            coupon_recyc.setLayoutManager(layoutManager1);
            // Usable coupons sort ahead of unusable ones; List.sort is stable, so equal entries
            // keep the server order.
            adapterList.sort(Comparator.comparing(ReservationSouponBean::isUsered).reversed());
            myCouPonAdapter = new ReservationCouponAdapter(R.layout.dialog_reser_couponlist, adapterList);
            coupon_recyc.setAdapter(myCouPonAdapter);
            // Effectively final copy, needed because orderMoney is reassigned above and an
            // anonymous class can capture only effectively final locals.
            double finalOrderMoney = orderMoney;
            myCouPonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ReservationSouponBean reservationSouponBean = adapterList.get(position);
                    if (!reservationSouponBean.isUsered()) {
                        ToastUtil.showToast("此优惠券不可使用");
                        return;
                    }
                    // Marks the tapped coupon checked and refreshes the list before closing the
                    // popup.
                    adapterList.get(position).setChecked(true);
                    myCouPonAdapter.notifyDataSetChanged();
                    pw_coupon.dismiss();
                    //选中使用优惠券
                    ReservationSouponBean.TmplBean tmpl = reservationSouponBean.getTmpl();
                    // Rate coupons: rate is the fraction of the price paid, and max caps the
                    // deduction. With price 50 and rate 0.8 the reduced price is 40, a deduction
                    // of 10; with max 5 the deduction is capped, so 45 is shown with 5.0 deducted.
                    if (tmpl.getType().equals("Rate")) {
                        //折算  计算比例 扣除之后的金额
                        String r_rate = tmpl.getRate();  //折扣
                        double r_amt = NumberFormatUtils.rounds(finalOrderMoney * Double.parseDouble(r_rate));
                        double max = Double.parseDouble(tmpl.getMax());  //最大可抵扣
                        // A max of 0 or below means no cap, so the rate price is shown as it is.
                        if (max > 0) {
                            boolean b = finalOrderMoney - r_amt > max;
                            if (b) {
                                tvMoney.setText((NumberFormatUtils.rounds(finalOrderMoney - max))+"");
                                tvCoupon.setText("优惠券抵扣"+max+"元");
                            } else {
                                tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                                tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(finalOrderMoney - r_amt)+"元");
                            }
                        } else {
                            tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                            tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(finalOrderMoney - r_amt)+"元");
                        }
                    } else {
                        // 抵扣 减去抵扣金额
                        //判断是否全额抵扣
                        boolean b = finalOrderMoney <= Double.parseDouble(tmpl.getAmt());
                        // A fixed amount at or above the price is a full deduction: 0.01 is shown
                        // and the deduction equals the price, e.g. price 8 with amount 10 shows
                        // 0.01 with 8 deducted.
                        if (b) {
                            tvMoney.setText("0.01");
                            tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(finalOrderMoney )+"元");
                        }else {
                            // Otherwise the amount is subtracted: price 30 with amount 10 shows
                            // 20.
                            double r_amt = finalOrderMoney - Double.parseDouble(tmpl.getAmt());
                            tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                            tvCoupon.setText("优惠券抵扣"+tmpl.getAmt()+"元");
                        }
                    }
                    // cid goes into orderMap so the submission carries the coupon, and selectCid
                    // lets a later price reply reapply it.
                    orderMap.put("cid", reservationSouponBean.getId());
                    selectCid = reservationSouponBean.getId();
                }
            });

            people_selcet.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button removes any applied coupon: cid leaves orderMap and tvMoney
                    // returns to the undiscounted oldMoney.
                    orderMap.remove("cid");
                    selectCid = "";
                    tvMoney.setText(oldMoney);
                    tvCoupon.setText("优惠券");
                    pw_coupon.dismiss();
                }
        });
            pw_coupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    chageWindown(1.0f);
                }
            });

        } else {
            showSelectStartTime();
            ToastUtil.showToast("请先选择时间");
        }
    }



    /**
     * Shows the two-page time picker: page 0 is left through OnNext, and page 1 finishes through
     * OnSuccess with the earliest and latest times, which are stored in ftime and ltime before
     * moving on to the people popup or a price refresh.
     */
    private void showSelectStartTime() {
        View people_selcet = View.inflate(this, R.layout.time_reservation_select_viewpager, null);
        pw = new PopupWindow(people_selcet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        viewpager2 = people_selcet.findViewById(R.id.view_pager2);
        // Swiping is disabled, so pages change only through the adapter's OnNext and OnUp
        // callbacks.
        viewpager2.setUserInputEnabled(false);
        viewPagerAdapter = new TimeViewPagerAdapter(ReservationNearbyActivity.this, viewpager2);
        viewpager2.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setClickLisenter(new TimeViewPagerAdapter.ButtonOnClickLisenter() {
            @Override
            public void OnNext(String message) {
                // Compares the current time with the picked one; only a true result lets the
                // picker advance, otherwise the too-early toast is shown.
                boolean compareNowTime_HHMM = DateFormatUtils.compareNowTime_HHMM(DateFormatUtils.long2Str(System.currentTimeMillis(), true), message);
                MyLog.e(TAG, "OnNext: " + message);
                // Picks containing 23:40 or 23:50 are refused before the time check, with a
                // message that the window may not cross into the next day.
                if (message.contains("23:40") || message.contains("23:50")) {
                    ToastUtil.showToast("选择的时间不能跨天");
                } else {

                    if(compareNowTime_HHMM){
                        viewpager2.setCurrentItem(1);
                        viewPagerAdapter.notifyItemChanged(1);
                    }else {
                        ToastUtil.showToast("开始时间不能早于现在时间");
                    }


                }
            }

            @Override
            public void OnUp() {
                viewpager2.setCurrentItem(0);
            }

            @Override
            public void OnCancel() {
                if (pw != null) {
                    pw.dismiss();
                }
            }

            @Override
            public void OnSuccess(String startTime, String lastTime) {
                // The latest time must pass compareNowTime_HHMM against the earliest, otherwise a
                // toast says the latest may not be earlier than the earliest.
                if (DateFormatUtils.compareNowTime_HHMM(startTime, lastTime)) {
                    orderMap.put("ftime", startTime);
                    orderMap.put("ltime", lastTime);
                    tvStartTime.setText(startTime + " - " + lastTime.split(" ")[1]);
                    if (pw != null) {
                        pw.dismiss();
                    }
                    // On first use the flow chains into the people popup, which requests a price
                    // itself, so no refresh is made here.
                    if (!isSettingPepleNum) {
                        //判断是否已经选过乘坐人选
                        showSelectPeople();
                        return;
                    }
                    // cid is dropped and the label reset; selectCid is kept, so the price reply
                    // fetches coupons again and reapplies the coupon if it is still valid.
                    orderMap.remove("cid");
                    tvCoupon.setText("优惠券");
                    refreshMoney(true);
                } else {
                    ToastUtil.showToast("最晚时间不能早于最早时间");
                }
            }
        });
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setAnimationStyle(R.style.BottomDialog_Animation);
        pw.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        chageWindown(0.4f);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1.0f);
            }
        });
    }

    //刷新计算行程金额
    private void refreshMoney(boolean isOk) {
        // Starts a price request; isOkSubmit drops to false until the reply arrives, and nothing
        // is sent while the time window is unset, so submit stays blocked then.
        isOkSubmit=false;
        isOkMoney=isOk;

        String startTime = orderMap.get("ftime");
        String endTime = orderMap.get("ltime");
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
        calcMap.put("scode", orderMap.get("scode"));
        calcMap.put("tcode", orderMap.get("tcode"));
        calcMap.put("sloc", orderMap.get("sloc"));
        calcMap.put("tloc", orderMap.get("tloc"));

        // Confirmed count for committed refreshes, pending count while the user is still choosing:
        // tapping 3 sends num 3 and only relabels the buttons, and confirming sends 3 again and
        // updates the price.
        if(isOkMoney){
            calcMap.put("num",_adult+"");
        }else {
            calcMap.put("num",adult+"");
        }
        calcMap.put("time", orderMap.get("ftime"));
        mPresenter.getSFOrderMoney(calcMap);
        }
    }

    /**
     * Shows the passenger popup with counts 1 to 4 and a shared-or-solo choice, each priced from
     * the last reply. A time label is required, and a committed price refresh is started first so
     * the buttons get current prices.
     */
    private void showSelectPeople() {
        String txt_startTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(txt_startTime)) {
            ToastUtil.showToast("请先选择时间");
            return;
        }
        refreshMoney(true);
        people_select = View.inflate(this, R.layout.dialog_people_select_rediobutton, null);
        pw_people = new PopupWindow(people_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RadioButton button = people_select.findViewById(R.id.btn1);
        SpannableString text = new SpannableString("1人");
        // Only the first character, the digit, is drawn at 25 dip.
        text.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        button.setText(text);
        RadioButton button1 = people_select.findViewById(R.id.btn2);
        SpannableString text1 = new SpannableString("2人");
        text1.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        button1.setText(text1);
        RadioButton button2 = people_select.findViewById(R.id.btn3);
        SpannableString text2 = new SpannableString("3人");
        text2.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        button2.setText(text2);
        RadioButton button3 = people_select.findViewById(R.id.btn4);
        SpannableString text3 = new SpannableString("4人");
        text3.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        button3.setText(text3);
        // Preselects the confirmed count; a count outside 1 to 4 leaves none checked.
        switch (_adult) {
            case 1:
                button.setChecked(true);
                break;
            case 2:
                button1.setChecked(true);
                break;
            case 3:
                button2.setChecked(true);
                break;
            case 4:
                button3.setChecked(true);
                break;
        }
        radioButton5 = people_select.findViewById(R.id.btn5);
        radioButton6 = people_select.findViewById(R.id.btn6);
        // Preselects shared or solo from the current pending flag.
        if (!subAlone) {
            radioButton5.setChecked(true);
        } else {
            radioButton6.setChecked(true);
        }
        RadioGroup radioGroup1 = people_select.findViewById(R.id.rg_one);
        radioGroup2 = people_select.findViewById(R.id.rg_two);

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each tap only changes the pending count and requests prices for it, without
                // touching tvMoney.
                switch (checkedId) {
                    case R.id.btn1:
                        adult = 1;
                        refreshMoney(false);
                        break;
                    case R.id.btn2:
                        adult = 2;
                        refreshMoney(false);
                        break;
                    case R.id.btn3:
                        adult = 3;
                        refreshMoney(false);
                        break;
                    case R.id.btn4:
                        adult = 4;
                        refreshMoney(false);
                        break;
                }

            }
        });
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn5:
                        subAlone = false;
                        break;
                    case R.id.btn6:
                        // Solo is refused unless the last reply offered a solo price; the choice
                        // is reverted to shared, also by checking the group's first child.
                        if (!IsAlone) {
                            Toast.makeText(ReservationNearbyActivity.this, "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                            subAlone = false;
                            radioButton6.setChecked(false);
                            radioButton5.setChecked(true);
                            radioGroup2.check(radioGroup2.getChildAt(0).getId());
                            return;
                        }
                        subAlone = true;
                        break;
                }
            }
        });
        pw_people.setFocusable(true);
        pw_people.setOutsideTouchable(true);
        pw_people.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_people.setAnimationStyle(R.style.BottomDialog_Animation);
        pw_people.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        chageWindown(0.4f);
        pw_people.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores pending values from confirmed ones on every dismiss, including after
                // confirm, where they already match; solo survives only while it is still offered.
                adult = _adult;
                child = _child;
                subAlone = _subAlone && IsAlone;
                chageWindown(1.0f);
            }
        });

        people_select.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            pw_people.dismiss();
        });

        people_select.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending choices before dismissing so the dismiss listener keeps
                // them, then requests the price for the new count and drops any coupon.
                isSettingPepleNum =true;
                _adult = adult;
                _child = child;
                _subAlone = subAlone;
                tvPeopleNum.setText(_adult+"人");
                pw_people.dismiss();
                refreshMoney(true);
                orderMap.remove("cid");
                tvCoupon.setText("优惠券");
            }
        });
    }

    /**
     * Notes popup: the user picks any of four fixed labels, and the confirm button writes them,
     * comma-joined, into tvMarker, which submit sends as memo.
     */
    private void initMarkerDialog() {
        View popuView = View.inflate(this, R.layout.dialog_marker_select, null);
        pw_popu = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_popu.setFocusable(true);
        pw_popu.setOutsideTouchable(true);
        pw_popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_popu.setAnimationStyle(R.style.BottomDialog_Animation);
        chageWindown(0.4f);
        pw_popu.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        Button bt_ok = popuView.findViewById(R.id.bt_ok);
        LabelsView labels = popuView.findViewById(R.id.labels);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("有宠物");
        arrayList.add("有老人");
        arrayList.add("需要儿童座椅");
        arrayList.add("有大件行李，需要后备箱");
        labels.setLabels(arrayList);
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int isSelect) {
                // The button reads 无特殊要求 while nothing is selected and 确定 otherwise.
                List<String> resArray = labels.getSelectLabelDatas();
                if (resArray.size() <= 0) {
                    bt_ok.setText("无特殊要求");
                } else {
                    bt_ok.setText("确定");
                }
            }
        });
        popuView.findViewById(R.id.iv_cancel).setOnClickListener(v -> pw_popu.dismiss());
        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1.0f);
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> resArray = labels.getSelectLabelDatas();
                // Selected labels joined with commas, e.g. 有宠物 and 有老人 give 有宠物,有老人; no selection
                // gives an empty string.
                String s = String.join(",", resArray);
                if (!TextUtils.isEmpty(s)) {
                    tvMarker.setText(s);
                } else {
                    tvMarker.setText("");
                }
                pw_popu.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha: 0.4 while a popup is open, and 1.0 when that popup's
     * dismiss listener restores it.
     */
    private void chageWindown(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Applies a point chosen in the map picker to the start or the end, rebuilding that side's
     * orderMap fields, dropping any coupon and refreshing the price; cancelled picks change
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the chosen point under "latitude_end"/"longitude_end" for both
        // request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0xa8) {
            latitude_start = data.getDoubleExtra("latitude_end", 0);
            longitude_start = data.getDoubleExtra("longitude_end", 0);
            start_address = data.getStringExtra("address");
            tvCarStart.setText(start_address);
            // Same middle-dot rule as in initEventAndData.
            if (!start_address.contains("\u00b7")) {
                orderMap.put("saddr", start_address.trim());
            } else {
                orderMap.put("saddr", start_address.split("\u00b7")[1].trim());
            }
            orderMap.put("scode", data.getStringExtra("adcode"));
            orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));


            // The route changed, so cid is dropped, the undiscounted price is shown again and a
            // new price is requested.
            orderMap.remove("cid");
            tvMoney.setText(oldMoney);
            tvCoupon.setText("优惠券");
            refreshMoney(true);
        } else if (requestCode == 0xa9) {
            // End point: same steps as the start, with the refresh requested before the coupon is
            // cleared.
            latitude_end = data.getDoubleExtra("latitude_end", 0);
            longitude_end = data.getDoubleExtra("longitude_end", 0);
            end_address = data.getStringExtra("address");
            tvCarEnd.setText(end_address);
            if (!end_address.contains("\u00b7")) {
                orderMap.put("taddr", end_address);
            } else {
                orderMap.put("taddr", end_address.split("\u00b7")[1].trim());
            }
            orderMap.put("tcode", data.getStringExtra("adcode"));
            orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
            refreshMoney(true);

            tvCoupon.setText("优惠券");
            orderMap.remove("cid");
            tvMoney.setText(oldMoney);

        }

    }


    @Override
    public void showErrorData(String string) {

    }

    /**
     * On a SuccessBean it posts a refresh event, opens WaitingOrderActivity with the returned id
     * and closes this screen.
     */
    @Override
    public void showSuccessData(SuccessBean listBeans) {
        EventBus.getDefault().post(new Event.RefreshPassenger());
        Intent intent = new Intent(this, WaitingOrderActivity.class);
        intent.putExtra("id", listBeans.getId());
        startActivity(intent);
        finish();
    }

    /**
     * Handles a coupon-list reply in one of two ways, chosen by selectCid: empty opens the
     * selection popup, while a set id reapplies that coupon to the current oldMoney after a price
     * change. A null or empty list only shows a toast.
     */
    @Override
    public void showSuccessOrderCouponList(List<ReservationSouponBean> bean, long time) {
        if (bean != null && bean.size() > 0) {
            //展示优惠卷对话框
            if (TextUtils.isEmpty(selectCid)) {
                showCouPonDialog(bean);
            } else {

                String startTime = orderMap.get("ftime");
                String endTime = orderMap.get("ltime");
                // Same guards as submit, except that a stale price is not refreshed here.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                    return;
                }
                if (!isSettingPepleNum) {
                    showSelectPeople();
                    ToastUtil.showToast("请先乘坐人数");
                    return;
                }
                LatLng start_point = new LatLng(latitude_start, longitude_start);
                LatLng end_point = new LatLng(latitude_end, longitude_end);
                if (AMapUtils.calculateLineDistance(start_point, end_point) < 100) {
                    ToastUtil.showToast("距离太短，建议步行");
                    return;
                }

                //是否以选择优惠券 判断可用优惠券
                double orderMoney = 0d;
                if (!oldMoney.equals("---")) {
                    try {
                        orderMoney = NumberFormatUtils.rounds(Double.parseDouble(oldMoney));
                    } catch (NumberFormatException e) {
                        orderMoney = 0;
                        e.printStackTrace();
                    }
                }
                // Looks for the selected coupon among those whose min the new price still meets,
                // and recomputes the shown price with the same Rate and amount rules as the popup.
                String cid = selectCid;
                if (orderMoney > 0) {
                    for (ReservationSouponBean valueBean : bean) {
                        ReservationSouponBean.TmplBean tmpl = valueBean.getTmpl();
                        String type = tmpl.getType();
                        boolean b = orderMoney >= Double.parseDouble(tmpl.getMin());
                        if (b) {
                            if (!TextUtils.isEmpty(cid)) {
                                if (cid.equals(valueBean.getId())) {
                                    valueBean.setChecked(true);
                                    if (type.equals("Rate")) {
                                        //折算优惠券
                                        String r_rate = tmpl.getRate();  //折扣
                                        double r_amt = NumberFormatUtils.rounds(Double.parseDouble(r_rate) * orderMoney);
                                        double max = Double.parseDouble(valueBean.getTmpl().getMax());
                                        if (max > 0) {
                                            boolean b1 = orderMoney - r_amt > max;
                                            if (b1) {
                                                tvMoney.setText((NumberFormatUtils.rounds(orderMoney - max))+"");
                                                tvCoupon.setText("优惠券抵扣"+max+"元");
                                            } else {
                                                tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                                                tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(orderMoney - r_amt)+"元");
                                            }
                                        } else {
                                            tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                                            tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(orderMoney - r_amt)+"元");
                                        }
                                    } else {
                                        // 减抵扣
                                        //判断是否全额抵扣
                                        boolean b1 = orderMoney <= Double.parseDouble(tmpl.getAmt());
                                        if (b1) {
                                            tvMoney.setText("0.01");
                                            tvCoupon.setText("优惠券抵扣"+NumberFormatUtils.rounds(orderMoney )+"元");
                                        }else {
                                            double r_amt = orderMoney - Double.parseDouble(tmpl.getAmt());
                                            tvMoney.setText(NumberFormatUtils.rounds(r_amt)+"");
                                            tvCoupon.setText("优惠券抵扣"+tmpl.getAmt()+"元");
                                        }
                                    }
                                    orderMap.put("cid", valueBean.getId());
                                    selectCid = valueBean.getId();
                                    // Returns after applying, so the reset below runs only when
                                    // the coupon is missing or no longer meets its min.
                                    return;
                                }
                            }
                        }
                    }
                }
                // The selected coupon is not usable at the new price: cid is dropped and the
                // undiscounted price shown, while selectCid itself is kept.
                orderMap.remove("cid");
                tvMoney.setText(oldMoney);
                tvCoupon.setText("优惠券");
            }
        } else {
            ToastUtil.showToast("暂没有优惠券");
        }
    }

    /**
     * Handles a price reply: re-enables submit, records whether solo is offered, relabels the
     * shared and solo buttons and, for committed requests, shows and stores the new base price.
     */
    @Override
    public void showSuccessSFMoneyData(SFOrderMoneyBean bean) {
        isOkSubmit =true;
        // An empty alone price means solo is not offered: both solo flags are cleared and, if the
        // people popup is open, its second group is switched back to its first child.
        if (TextUtils.isEmpty(bean.getAlone())) {
            //独享不可用
            subAlone = false;
            _subAlone = false;
            IsAlone = false;
            if (pw_people!=null&&pw_people.isShowing()){
                if (radioGroup2 != null) {
                    radioGroup2.check(radioGroup2.getChildAt(0).getId());
                }
            }

        } else {
            //独享可用
            IsAlone = true;
        }
        // The button labels exist only once the people popup has been built; they show the shared
        // price and, when offered, the solo price.
        if (radioButton5 != null && radioButton6 != null) {
            radioButton5.setText("愿拼座"+" "+bean.getAmt() + "元");
            String alone = bean.getAlone();
            if (TextUtils.isEmpty(alone)) {
                radioButton6.setText("独享"+ "\n" + "不与平台其他乘客同行");
            } else {
                Double money = Double.valueOf(alone)/Integer.parseInt(calcMap.get("num"));
                radioButton6.setText("独享" + " " + alone + "元" + "\n" + "不与平台其他乘客同行");
            }
        }
        // Only committed requests change the shown and stored base price, using the solo price
        // when solo is chosen; replies for a pending count leave the price as it was.
        if (isOkMoney) {
            if (subAlone) {
                tvMoney.setText(bean.getAlone());
                oldMoney = bean.getAlone();
            } else {
                tvMoney.setText(bean.getAmt());
                oldMoney = bean.getAmt();
            }
        }
        // With no coupon selected the wait dialog is closed; otherwise coupons are fetched again
        // so showSuccessOrderCouponList reapplies the coupon to the new price.
        if(TextUtils.isEmpty(selectCid)){
            closeWaiteDialog();
        }else {
            couponMap.put("scode", orderMap.get("scode"));
            couponMap.put("tcode", orderMap.get("tcode"));
            couponMap.put("depart", orderMap.get("ftime"));
            mPresenter.getOrderCouponList(couponMap);
        }
    }

    /**
     * Disables every direct child of the group; nested children are not touched.
     */
    public static void disableRadioGroup(RadioGroup ll) {
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Counterpart of disableRadioGroup: enables each direct child.
     */
    public static void clickRadioGroup(RadioGroup ll) {
        for (int i = 0; i < ll.getChildCount(); i++) {
            ll.getChildAt(i).setEnabled(true);
        }
    }


    /**
     * Opens MainActivity with Refresh set, posts a refresh event and closes this screen.
     */
    @Override
    public void showSucessDebugMoney(String message) {
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.putExtra("Refresh",true);
        EventBus.getDefault().post(new Event.RefreshPassenger());
        startActivity(intent1);
        finish();
    }

    /**
     * Starts payment for an OrderPlayBean with the same channel rules as PayChoiceClickListener.
     */
    @Override
    public void showSucessPlayData(OrderPlayBean bean) {
        // With a null bean nothing is paid; the user is told the driver invite was sent and the
        // screen closes.
        if(bean==null){
            ToastUtil.showToast("已发送邀请司机接单");
            finish();
            return;

        }
        OrderPlayBean.AlipayBean alipay = bean.getAlipay();
        OrderPlayBean.WxpayBean wxpay = bean.getWxpay();

        // WeChat is used when its bean is set, and Alipay only otherwise; with neither, only the
        // sheet is closed.
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.packageValue = wxpay.getPackageX();
            req.nonceStr = wxpay.getNoncestr();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            api.sendReq(req);
        } else if (alipay != null) {
            // The Alipay result goes to handler as SDK_PAY_FLAG, and MyHandler reads it on the
            // handler's thread.
            final Runnable payRunnable = () -> {
                PayTask  alipay1 =new PayTask(ReservationNearbyActivity.this);
                Map<String, String> result = alipay1.payV2(bean.getAlipay().getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        // The channel sheet is cancelled as soon as payment is started, not when it finishes.
        if(bottomDialog!=null&&bottomDialog.isShowing()){
            bottomDialog.cancel();
        }
    }


    /**
     * Message code for Alipay results; PayChoiceClickListener sends the literal 1, which must stay
     * equal to this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Package-private so PayChoiceClickListener can post Alipay results; it is created with the
     * activity, so it uses the looper of the thread building it.
     */
    final MyHandler handler = new MyHandler(this);

    /**
     * Turns an Alipay result map into a toast and, if the activity still exists, a return to
     * MainActivity.
     */
    static class MyHandler extends Handler {

        /**
         * Weak, so queued messages do not keep a finished activity alive.
         */
        private final WeakReference<ReservationNearbyActivity> mActivity;

        public MyHandler(ReservationNearbyActivity activity) {
            mActivity = new WeakReference<>(activity);

        }

        public void handleMessage(Message msg) {
            // May be null once the activity is collected; each branch then stops after the toast
            // and the event.
            ReservationNearbyActivity activity=mActivity.get();
            switch (msg.what) {
               case SDK_PAY_FLAG:
                   {
                       @SuppressWarnings("unchecked")
                       PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                       String resultInfo = payResult.getResult();
                       String resultStatus = payResult.getResultStatus();
                       // 判断resultStatus 为9000则代表支付成功
                       if (TextUtils.equals(resultStatus, "9000")) {
                           // Success and failure differ only in the toast; both post a refresh
                           // event and, while the activity exists, open MainActivity with Refresh
                           // and close this screen.
                           ToastUtil.showToast("支付成功");
                           EventBus.getDefault().post(new Event.RefreshPassenger());
                           if (activity == null) {
                               break;
                           }
                           Intent intent1 = new Intent(activity, MainActivity.class);
                           intent1.putExtra("Refresh",true);
                           activity.startActivity(intent1);
                           activity.finish();

                       } else {
                           ToastUtil.showToast("支付失败");
                           EventBus.getDefault().post(new Event.RefreshPassenger());
                           if (activity == null) {
                               break;
                           }
                           Intent intent1 = new Intent(activity, MainActivity.class);
                           intent1.putExtra("Refresh",true);
                           activity.startActivity(intent1);
                           activity.finish();
                       }
                       break;
                   }
               default:
                   break;
           }
       }
   };

}
