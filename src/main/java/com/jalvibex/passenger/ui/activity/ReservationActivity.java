/*
 * Builds a ride reservation from a start and an end point passed in by the launching Intent, and
 * collects order fields in orderMap as the user works through bottom popups for the time range,
 * passenger count and seat mode, trip notes, and coupons. refreshMoney asks the presenter for a
 * price quote from calcMap. showSuccessSFMoneyData stores the reply as the base price and marks
 * the quote fresh; if a coupon is already chosen, it requests the coupon list again, and
 * showSuccessOrderCouponList re-applies that coupon to the new price. Submitting needs ftime and
 * ltime, a confirmed passenger count, at least 100 metres between the points and a fresh quote;
 * otherwise the missing step is opened or requested instead. Changing the time, the passengers or
 * either endpoint drops the coupon id "cid" and asks for a new quote.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationActivityContract;
import com.jalvibex.passenger.presenter.activity.ReservationActivityPresenter;
import com.jalvibex.passenger.ui.adapter.ReservationCouponAdapter;
import com.jalvibex.passenger.ui.adapter.TimeViewPagerAdapter;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ReservationActivity extends BaseActivity<ReservationActivityPresenter> implements ReservationActivityContract.View {


    /**
     * Log tag passed to MyLog, for example when a start time is chosen in the time picker.
     */
    private static final String TAG = "ReservationActivity";
@BindView(R.id.ll_coupon)
LinearLayout llCoupon;
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.cb_pinzuo)
    CheckBox cbPinzuo;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_add)
    Button btAdd;
    //出发点
    private String start_address;
    /**
     * Start coordinates default to 0 when the Intent extra is missing, and are replaced when the
     * map picker returns with request code 168.
     */
    private double latitude_start;
    private double longitude_start;
    //终点
    private String end_address;
    /**
     * End coordinates, replaced when the map picker returns with request code 169.
     */
    private double latitude_end;
    private double longitude_end;
    //弹窗
    private View people_select;
    /**
     * Each popup is created again every time it is opened; these fields hold the latest instance
     * so its listeners and showSuccessSFMoneyData can dismiss it or check whether it is showing.
     */
    private PopupWindow pw_people;
    private PopupWindow pw_coupon;
    private PopupWindow pw;
    private PopupWindow pw_popu;
    private ViewPager2 viewpager2;
    private TimeViewPagerAdapter viewPagerAdapter;
    private ReservationCouponAdapter myCouPonAdapter;
    private RecyclerView coupon_recyc;
    /**
     * Rebuilt on every opening of the coupon dialog and holds only the coupons whose minimum the
     * current order money meets; item clicks index into it by position.
     */
    private List<ReservationSouponBean> adapterList;
    @BindView(R.id.tops)
    RelativeLayout tops;
    //人数选择的按钮
    private RadioButton radioButton5;
    private RadioButton radioButton6;
    private RadioGroup radioGroup2;

    //选择的成人数量，默认为1
    private int adult = 1;
    /**
     * Confirmed adult count. It is used for quotes requested with isOkMoney true and for the
     * "adult" order field.
     */
    private int _adult = 1;
    //选择的儿童数量，默认为0,暂时只支持为成人拼座，不支持儿童
    private int child = 0;
    private int _child = 0;
    //原价（未使用优惠券）
    private String oldMoney = "---";
    //是否拼座
    private boolean subAlone = false; //false为拼座,true为独享
    /**
     * Confirmed seat mode, copied from subAlone by the popup's confirm button.
     */
    private boolean _subAlone = false;
    /**
     * Set only by the passenger popup's confirm button and never reset; submitting and opening
     * coupons both wait for it.
     */
    private boolean isSettingPepleNum = false; //是否设置了人数，默认为未设置

    /**
     * Order-creation fields built up from the Intent, the pickers and the popups, and sent whole
     * to getSFCreate.
     */
    private HashMap<String, String> orderMap = new HashMap<>();
    /**
     * Request for the coupon list: "prod" is fixed, and scode, tcode and depart are copied from
     * orderMap just before each fetch.
     */
    private HashMap<String, String> couponMap = new HashMap<>();
    /**
     * Quote request, refilled from orderMap on every refreshMoney call.
     */
    private HashMap<String, String> calcMap = new HashMap<>();
    /**
     * isOkSubmit becomes true only when a quote reply arrives and is cleared by each refreshMoney
     * call, so a submit waits for the latest quote. isOkMoney records whether the pending quote
     * should change the displayed price.
     */
    boolean isOkSubmit = false;
    boolean isOkMoney = false;
    /**
     * A non-empty value makes the next coupon-list reply re-apply this coupon instead of opening
     * the picker.
     */
    private String selectCid = ""; //已选择的优惠券ID
    /**
     * Exclusive ride is allowed only while this is true; showSuccessSFMoneyData sets it from
     * whether the quote carries an "alone" price.
     */
    private Boolean IsAlone = false; //独享  true 开放  false 不开放
    @BindView(R.id.history_line)
    RecyclerView historyLine;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_money_des)
    LinearLayout llMoneyDes;
    @BindView(R.id.tv_marker)
    TextView tvMarker;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.act_main)
    LinearLayout llActMain;

    @Override
    public int getLayout() {
        return R.layout.activity_reservation;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Reads the route from the launching Intent. spid and tpid are added only when present, so
        // absent ids are never sent as empty values.
        tvBaseTitle.setText("预约行程");
        Intent intent = getIntent();
        start_address = intent.getStringExtra("start_address");
        end_address = intent.getStringExtra("end_address");
        latitude_start = intent.getDoubleExtra("latitude_start", 0);
        longitude_start = intent.getDoubleExtra("longitude_start", 0);
        latitude_end = intent.getDoubleExtra("latitude_end", 0);
        longitude_end = intent.getDoubleExtra("longitude_end", 0);
        String adeCodestart = intent.getStringExtra("startAdcode");
        String adeCodeend = intent.getStringExtra("endAdcode");
        String endAddressNoCity = intent.getStringExtra("end_address_nocity");
        String addressNoCity = intent.getStringExtra("startadressNocity");
        String poiId = intent.getStringExtra("poiId");
        String spId = intent.getStringExtra("spid");
        if (!TextUtils.isEmpty(spId)) {
            orderMap.put("spid", spId);
        }
        if (!TextUtils.isEmpty(poiId)) {
            orderMap.put("tpid", poiId);
        }
        couponMap.put("prod", "Sfc");
        orderMap.put("os", "PUserApp");
        // saddr prefers the address without a city. Otherwise it uses the full address, keeping
        // only the part after the first "·" when there is one: "A·B" gives "B", and "A·B·C" also
        // gives "B".
        if (!TextUtils.isEmpty(addressNoCity)) {
            orderMap.put("saddr", addressNoCity);
        } else {
            if (!start_address.contains("·")) {
                orderMap.put("saddr", start_address.trim());
            } else {
                String[] address_start = start_address.split("·");
                orderMap.put("saddr", address_start[1].trim());
            }
        }
        orderMap.put("scode", adeCodestart);
        // Coordinates go out as "longitude,latitude" with six decimals; Locale.US forces a dot
        // separator on any device locale, so 116.4 and 39.9 become "116.400000,39.900000".
        orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
        // Same rule as saddr, applied to the end address for taddr.
        if (!TextUtils.isEmpty(endAddressNoCity)) {
            orderMap.put("taddr", endAddressNoCity);
        } else {
            if (!end_address.contains("·")) {
                orderMap.put("taddr", end_address.trim());
            } else {
                String[] address_end = end_address.split("·");
                orderMap.put("taddr", address_end[1].trim());
            }
        }
        orderMap.put("tcode", adeCodeend);
        orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
        tvCarStart.setText(start_address);
        tvCarEnd.setText(end_address);
        // showAtLocation needs llActMain to be attached to a window, so the time picker is posted
        // to open after the view is laid out rather than being shown straight from setup.
        llActMain.post(new Runnable() {
            @Override
            public void run() {
                showSelectStartTime();
            }
        });


    }

    @OnClick({R.id.ll_back, R.id.tv_car_start, R.id.tv_car_end, R.id.ll_money_des, R.id.bt_add, R.id.tv_start_time, R.id.tv_marker, R.id.tv_people_num, R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // Checks run in a fixed order: time range, then confirmed passenger count, then
                // distance, then a fresh quote. The first one that fails opens its popup or makes
                // its request and stops the submit.
                if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                } else if (!isSettingPepleNum) {
                    showSelectPeople();
                    ToastUtil.showToast("请先乘坐人数");
                } else {
                    // Straight-line distance in metres between the two points; anything under 100
                    // is refused.
                    float distance = AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end));
                    if (distance < 100) {
                        ToastUtil.showToast("距离太短，建议步行");
                    } else {
                        // With no fresh quote, this requests one that also updates the displayed
                        // price and returns; the user has to press submit again after the reply
                        // sets isOkSubmit.
                        if (!isOkSubmit) {
                            refreshMoney(true);
                            return;
                        }

                        // The confirmed values (_adult, _child) are sent, not the pending popup
                        // values.
                        orderMap.put("adult", _adult + "");
                        orderMap.put("child", _child + ""); //暂时为0
                        //是否独享
                        if (!subAlone) {
                            orderMap.put("alone", false + "");
                        } else {
                            orderMap.put("alone", true + "");
                        }
                        // The memo is the comma-joined list of notes chosen in initMarkerDialog,
                        // or empty.
                        orderMap.put("memo", tvMarker.getText().toString().trim());

                        // On success the presenter calls back showSuccessData with the new order
                        // id.
                        mPresenter.getSFCreate(orderMap);
                        MobclickAgent.onEvent(this, "ItinerarySubmitPage_submit_itinerary");
                    }
                }
                break;
            case R.id.tv_start_time:
                showSelectStartTime();
                break;
            case R.id.tv_car_start:
                // Request codes 168 (start) and 169 (end) tell onActivityResult which endpoint the
                // picker result replaces.
                Intent startIntent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                startIntent.putExtra("start_address", start_address);
                startIntent.putExtra("latitude", latitude_start);
                startIntent.putExtra("longitude", longitude_start);
                startActivityForResult(startIntent, 168);
                break;
            case R.id.tv_car_end:
                Intent endIntent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                endIntent.putExtra("end_address", end_address);
                endIntent.putExtra("latitude", latitude_end);
                endIntent.putExtra("longitude", longitude_end);
                startActivityForResult(endIntent, 169);
                break;
            case R.id.tv_marker:
                initMarkerDialog();
                break;
            case R.id.tv_people_num:
                showSelectPeople();
                break;
            case R.id.ll_coupon:
                // The coupon query uses the current area codes and the earliest departure time.
                // selectCid is cleared first so that showSuccessOrderCouponList opens the picker
                // rather than silently re-applying the previous coupon.
                couponMap.put("scode", orderMap.get("scode"));
                couponMap.put("tcode", orderMap.get("tcode"));
                couponMap.put("depart", orderMap.get("ftime")); //使用时间
                //选择优惠券
                selectCid = "";
                mPresenter.getOrderCouponList(couponMap);

                break;
            case R.id.ll_back:
                this.finish();
                break;
        }
    }

    /**
     * 展示优惠信息
     *
     * @param list
     */
    private void showCouPonDialog(List<ReservationSouponBean> list) {

        // Repeats the submit checks, so the picker opens only for an order that could be priced
        // right now.
        if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
            showSelectStartTime();
            ToastUtil.showToast("请先选择时间");
        } else if (!isSettingPepleNum) {
            showSelectPeople();
            ToastUtil.showToast("请先乘坐人数");
        } else {
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end));
            if (distance < 100) {
                ToastUtil.showToast("距离太短，建议步行");
            } else {
                if (!isOkSubmit) {

                    refreshMoney(true);
                    return;
                }
                // orderMoney comes from oldMoney, rounded by NumberFormatUtils.rounds. It stays 0
                // when no price is known or the string does not parse, and with 0 the list below
                // stays empty and "no coupon" is shown.
                double orderMoney = 0;
                if (!oldMoney.equals("---")) {
                    try {
                        double n = Double.parseDouble(oldMoney);
                        orderMoney = NumberFormatUtils.rounds(n);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                adapterList = new ArrayList<>();
                String cid = orderMap.get("cid");

                // A coupon is listed only when the order reaches its minimum: with orderMoney 30,
                // a coupon with min "20" is kept and one with min "50" is dropped. Each kept
                // coupon is marked usable, and the one matching orderMap's cid starts checked.
                if (orderMoney > 0) {
                    for (ReservationSouponBean bean : list) {
                        ReservationSouponBean.TmplBean tmpl = bean.getTmpl();
                        String type = tmpl.getType();
                        double min = Double.parseDouble(tmpl.getMin());
                        if (orderMoney >= min) {
                            if (!TextUtils.isEmpty(cid) && cid.equals(bean.getId())) {
                                bean.setChecked(true); //默认选上
                                selectCid = cid;
                            }
                            bean.setUsered(true);
                            adapterList.add(bean);
                        }
                    }
                }


//初始化pos、、、
                if (adapterList.size() > 0) {
                    View inflate = View.inflate(this, R.layout.dialog_coupon_select, null);
                    // The coupon popup takes 70% of the screen height, for example 1680 px on a
                    // 2400 px display.
                    int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
                    pw_coupon = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                    pw_coupon.setFocusable(true);
                    pw_coupon.setOutsideTouchable(true);
                    pw_coupon.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    //设置pos消失动画
                    pw_coupon.setAnimationStyle(R.style.BottomDialog_Animation);
                    // Dims the window behind the popup; the dismiss listener below sets it back to
                    // 1.
                    chageWindown(0.4f);
                    pw_coupon.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
                    coupon_recyc = inflate.findViewById(R.id.recyclerView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReservationActivity.this);
                    coupon_recyc.setLayoutManager(linearLayoutManager);
                    //订单优惠按钮点击后，默认会展示当前订单已设置的优惠，及所有可选择优惠，当用户点击优惠券后，即选中此优惠券。优惠券展示页点击叉叉或空白处不改变设置
                    //可用的优惠券排在前面
                    adapterList.sort(Comparator.comparing(ReservationSouponBean::isUsered).reversed());
                    myCouPonAdapter = new ReservationCouponAdapter(R.layout.dialog_reser_couponlist, adapterList);
                    coupon_recyc.setAdapter(myCouPonAdapter);
                    // Copied to a local that is never reassigned so the anonymous listener below
                    // can capture it.
                    double finalOrderMoney = orderMoney;
                    myCouPonAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            //点击之后，选中此优惠券，并重新刷新单价，并且在check上做相应的标记处理，如果此优惠券不可用，则不选中，不进行任何操作，下次再进来，还是上次的状态
                            ReservationSouponBean bean = adapterList.get(position);
                            // An unusable coupon leaves the current selection and price as they
                            // are.
                            if (!bean.isUsered()) {
                                ToastUtil.showToast("此优惠券不可使用");
                                return;
                            }
                            adapterList.get(position).setChecked(true);
                            myCouPonAdapter.notifyDataSetChanged();
                            pw_coupon.dismiss();

                            //开始处理优惠逻辑
                            ReservationSouponBean.TmplBean tmpl = bean.getTmpl();
                            String type = tmpl.getType();
                            // For "Rate", rate is the share paid and the discount is the rest.
                            // With orderMoney 40 and rate 0.8 the price is 32 and the discount 8.
                            // If max is 5, then 8 > 5, so the price becomes 35 and the discount 5.
                            // A max of 0 or less means no cap.
                            if (type.equals("Rate")) {
                                //百分比，按订单金额算
                                double rate = Double.parseDouble(tmpl.getRate());
                                //订单的金额*优惠比例
                                double pre_money = finalOrderMoney * rate;
                                double callRate = NumberFormatUtils.rounds(pre_money);
                                double max = Double.parseDouble(bean.getTmpl().getMax()); //最大优惠金额
                                if (max > 0 && (finalOrderMoney - callRate) > max) {
                                    //订单优惠后与最大抵扣金额相比较，如果超过最大抵扣金额，则以最大抵扣金额为准
                                    tvMoney.setText(NumberFormatUtils.rounds(finalOrderMoney - max) + "");
                                    tvCoupon.setText("优惠券抵扣" + max + "元");
                                } else {
                                    tvMoney.setText(NumberFormatUtils.rounds(callRate) + "");
                                    tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalOrderMoney - callRate) + "元");
                                }

                            } else {
                                //满减，直接减即可，最低不能为0元，所以如果优惠券的金额多为直接减为1分
                                //看一下订单的金额要是直接减优惠券的金额要是小于等于0，那么结果就是1分钱
                                double amt = Double.parseDouble(tmpl.getAmt());
                                if (finalOrderMoney <= amt) {
                                    tvMoney.setText("0.01");
                                    tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalOrderMoney) + "元");
                                } else {
                                    tvMoney.setText(NumberFormatUtils.rounds(finalOrderMoney - Double.parseDouble(tmpl.getAmt())) + "");
                                    tvCoupon.setText("优惠券抵扣" + tmpl.getAmt() + "元");

                                }
                            }
                            // Stores the chosen coupon both for the submit and for re-applying it
                            // after later quotes.
                            orderMap.put("cid", bean.getId());
                            selectCid = bean.getId();
                        }
                    });

                    // This button clears any coupon and restores the base price. Tapping outside
                    // only closes the popup and keeps the current choice.
                    inflate.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) { //这里，需要重新刷新单价，就是原本的单价，并且不进行任何的优惠，要在选择优惠的状态中初始化选择，当点击暂不使用优惠券，则不选中任何的优惠券
                            orderMap.remove("cid"); //直接把优惠券去掉
                            selectCid = "";
                            tvMoney.setText(oldMoney); //恢复原价
                            tvCoupon.setText("优惠券");

                            pw_coupon.dismiss();
                        }
                    });
                    pw_coupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            chageWindown(1f);
                        }
                    });

                } else {
                    ToastUtil.showToast("暂无优惠券");
                }
            }

        }
    }


    /**
     * 弹出选择时间范围的页面
     */
    private void showSelectStartTime() {
        // A new two-page time picker is built each time. Swiping is turned off, so pages change
        // only through OnNext and OnUp.
        View inflate = View.inflate(this, R.layout.time_reservation_select_viewpager, null);
        pw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        viewpager2 = inflate.findViewById(R.id.view_pager2);
        viewpager2.setUserInputEnabled(false);
        viewPagerAdapter = new TimeViewPagerAdapter(ReservationActivity.this, viewpager2);
        viewpager2.setAdapter(viewPagerAdapter);
        viewPagerAdapter.setClickLisenter(new TimeViewPagerAdapter.ButtonOnClickLisenter() {
            @Override
            public void OnNext(String nextTime) {
                boolean canJump;
                // The chosen start time is checked against the current time, formatted the same
                // way, before page two opens.
                String start = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
                canJump = DateFormatUtils.compareNowTime_HHMM(start, nextTime);
                MyLog.e(TAG, "OnNext: " + nextTime);
                // Start times containing 23:40 or 23:50 are refused with a message that the range
                // may not cross into the next day.
                if (nextTime.contains("23:50") || nextTime.contains("23:40")) {
                    ToastUtil.showToast("选择的时间不能跨天");
                } else {
                    if (canJump) {
                        viewpager2.setCurrentItem(1);
                        viewPagerAdapter.notifyItemChanged(1);
                    } else {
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
            public void OnSuccess(String leftTime, String rightTime) {
                boolean canJump;
                // The latest time must pass the same comparison against the earliest time before
                // the range is stored in ftime and ltime.
                canJump = DateFormatUtils.compareNowTime_HHMM(leftTime, rightTime);
                if (canJump) {
                    orderMap.put("ftime", leftTime);
                    orderMap.put("ltime", rightTime);
                    // Only the second space-separated part of rightTime is shown, so "<day> 10:30"
                    // shows as "10:30" after the full start time.
                    String endxx = rightTime.split(" ")[1];
                    tvStartTime.setText(leftTime + " - " + endxx);
                    if (pw != null) {
                        pw.dismiss();
                    }
                    // On the first pass the passenger popup opens next. Later changes drop the
                    // coupon and request a new price, because both the coupon's validity and the
                    // price depend on the departure time.
                    if (!isSettingPepleNum) {
                        //t提示设置人数
                        showSelectPeople();
                    } else {
                        // 旧优惠券需要自动取消，需要自动清理价格，需要重新计算价格
                        orderMap.remove("cid");
                        tvCoupon.setText("优惠券");
                        refreshMoney(true);
                    }

                } else {
                    ToastUtil.showToast("最晚时间不能早于最早时间");
                }
            }
        });

        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置pos消失动画
        pw.setAnimationStyle(R.style.BottomDialog_Animation);
        pw.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        // Dims the window while the picker is open; the dismiss listener sets it back to 1.
        chageWindown(0.4f);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1.0f);
            }
        });
    }

    /**
     * Every call clears isOkSubmit until the next quote reply. Without a time range no request is
     * made, so isOkSubmit stays false.
     */
    private void refreshMoney(boolean isOkMoney) {
        isOkSubmit = false;
        this.isOkMoney = isOkMoney;
        if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
        } else {
            calcMap.put("scode", orderMap.get("scode"));
            calcMap.put("tcode", orderMap.get("tcode"));
            calcMap.put("sloc", orderMap.get("sloc"));
            calcMap.put("tloc", orderMap.get("tloc"));
            // Quotes that update the display use the confirmed count. Quotes triggered from inside
            // the popup use the pending count: with 1 confirmed and 3 picked, "num" is 3, and the
            // reply only relabels the seat buttons.
            if (isOkMoney) {
                calcMap.put("num", _adult + "");
            } else {
                calcMap.put("num", adult + "");
            }
            calcMap.put("time", orderMap.get("ftime"));

            mPresenter.getSFOrderMoney(calcMap);
        }
    }

    private void showSelectPeople() {
        // Checks the displayed time text rather than orderMap.
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            ToastUtil.showToast("请先选择时间");
            return;
        }
        // Requests a quote with the confirmed count so the seat buttons get price labels soon
        // after the popup opens.
        refreshMoney(true);
        people_select = View.inflate(this, R.layout.dialog_people_select_rediobutton, null);
        pw_people = new PopupWindow(people_select, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //初始化
        RadioButton btn1 = people_select.findViewById(R.id.btn1);
        // Enlarges the digit, which is the first character, to 25 dp; the "人" suffix keeps the
        // default size.
        SpannableString btn1Text = new SpannableString("1人");
        btn1Text.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        btn1.setText(btn1Text);
        RadioButton btn2 = people_select.findViewById(R.id.btn2);
        SpannableString btn2Text = new SpannableString("2人");
        btn2Text.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        btn2.setText(btn2Text);
        RadioButton btn3 = people_select.findViewById(R.id.btn3);
        SpannableString btn3Text = new SpannableString("3人");
        btn3Text.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        btn3.setText(btn3Text);
        RadioButton btn4 = people_select.findViewById(R.id.btn4);
        SpannableString btn4Text = new SpannableString("4人");
        btn4Text.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        btn4.setText(btn4Text);

        // Pre-checks the confirmed count; a value outside 1 to 4 leaves no button checked.
        switch (_adult) {
            case 1:
                btn1.setChecked(true);
                break;
            case 2:
                btn2.setChecked(true);
                break;
            case 3:
                btn3.setChecked(true);
                break;
            case 4:
                btn4.setChecked(true);
                break;
            default:
                break;
        }
        radioButton5 = people_select.findViewById(R.id.btn5);
        radioButton6 = people_select.findViewById(R.id.btn6);
        if (!subAlone) {
            radioButton5.setChecked(true);
        } else {
            radioButton6.setChecked(true);
        }
        RadioGroup radioGroup1 = people_select.findViewById(R.id.rg_one);
        radioGroup2 = people_select.findViewById(R.id.rg_two);
        //按钮监听
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each pick changes only the pending count and requests a quote that relabels the
                // seat buttons without changing the displayed price.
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
                    default:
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
                    // Exclusive mode is accepted only while IsAlone is true; otherwise a toast
                    // appears and the selection is pushed back to the first, shared, button.
                    case R.id.btn6:
                        if (IsAlone) {
                            subAlone = true;
                        } else {
                            Toast.makeText(ReservationActivity.this, "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                            subAlone = false;
                            radioButton6.setChecked(false);
                            radioButton5.setChecked(true);
                            radioGroup2.check(radioGroup2.getChildAt(0).getId());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        pw_people.setFocusable(true);
        pw_people.setOutsideTouchable(true);
        pw_people.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置pos消失动画
        pw_people.setAnimationStyle(R.style.BottomDialog_Animation);
        pw_people.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        chageWindown(0.4f);
        pw_people.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal: cancel, an outside tap, or after confirm. It copies the
                // confirmed values back, and subAlone also needs IsAlone, so exclusive mode cannot
                // survive a quote that no longer offers it.
                adult = _adult;
                child = _child;
                subAlone = _subAlone && IsAlone;
                chageWindown(1.0f);
            }
        });

        people_select.findViewById(R.id.iv_cancel).setOnClickListener((v) -> {
            pw_people.dismiss();
        });
        people_select.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending values, then requests a quote that updates the displayed
                // price, and drops any coupon because the price it was checked against has
                // changed.
                isSettingPepleNum = true;
                _adult = adult;
                _child = child;
                _subAlone = subAlone;
                tvPeopleNum.setText(_adult + "人");
                pw_people.dismiss();
                refreshMoney(true);
                //重置优惠券和相关的金额信息
                orderMap.remove("cid");
                tvCoupon.setText("优惠券");
            }
        });
    }

    private void initMarkerDialog() {
        View inflate = View.inflate(this, R.layout.dialog_marker_select, null);

        pw_popu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_popu.setFocusable(true);
        pw_popu.setOutsideTouchable(true);
        pw_popu.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置pos消失动画
        pw_popu.setAnimationStyle(R.style.BottomDialog_Animation);

        //设置背景颜色变暗
        chageWindown(0.4f);
        pw_popu.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        Button tvOk = inflate.findViewById(R.id.bt_ok);
        LabelsView labels = inflate.findViewById(R.id.labels);
        // The four note labels are fixed; selecting none switches the confirm button's text to "no
        // special request".
        ArrayList<String> labelss = new ArrayList<>();
        labelss.add("有宠物");
        labelss.add("有老人");
        labelss.add("需要儿童座椅");
        labelss.add("有大件行李，需要后备箱");
        labels.setLabels(labelss);


        //监听标签变化
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                int size = labels.getSelectLabelDatas().size();
                if (size <= 0) {
                    tvOk.setText("无特殊要求");
                } else {
                    tvOk.setText("确定");
                }
            }
        });


        inflate.findViewById(R.id.iv_cancel).setOnClickListener((v) -> {
            pw_popu.dismiss();
        });

        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1.0f);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取得label的标签
                String join = String.join(",", labels.getSelectLabelDatas());
                if (!TextUtils.isEmpty(join)) {
                    tvMarker.setText(join);
                } else {
                    tvMarker.setText("");
                }
                pw_popu.dismiss();
            }
        });

    }

    /**
     * Sets the window alpha: 0.4 while a popup is shown, and 1 again from each popup's dismiss
     * listener.
     */
    private void chageWindown(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @OnClick
    public void onViewClicked() {
    }

    @Override
    public void showErrorData(String result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, so the old endpoint and any coupon stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 168) {
            // The picker returns coordinates under the keys "latitude_end" and "longitude_end" for
            // both endpoints.
            latitude_start = data.getDoubleExtra("latitude_end", 0);
            longitude_start = data.getDoubleExtra("longitude_end", 0);
            start_address = data.getStringExtra("address");
            tvCarStart.setText(start_address);
            String poiId = data.getStringExtra("poiId");

            // A start without a point id removes spid, so an id from the earlier start point is
            // not sent.
            if (TextUtils.isEmpty(poiId)) {
                orderMap.remove("spid");
            } else {
                orderMap.put("spid", poiId);
            }
            String startAddressNoCity = data.getStringExtra("address_nocity");
            orderMap.put("saddr", startAddressNoCity);
            String adCode = data.getStringExtra("adcode");
            orderMap.put("scode", adCode);
            orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
            //起点重新设置后，价格以及优惠券重置为初始状态
            orderMap.remove("cid"); //直接把优惠券去掉
            tvMoney.setText(oldMoney); //恢复原价
            tvCoupon.setText("优惠券"); //直接把优惠券去掉
            //重新计算价格
            refreshMoney(true);
        } else if (requestCode == 169) {
            latitude_end = data.getDoubleExtra("latitude_end", 0);
            longitude_end = data.getDoubleExtra("longitude_end", 0);
            end_address = data.getStringExtra("address");
            tvCarEnd.setText(end_address);
            String endAddressNoCity = data.getStringExtra("address_nocity");
            orderMap.put("taddr", endAddressNoCity);
            String poiId = data.getStringExtra("poiId");
            // A new end point without a point id removes tpid.
            if (TextUtils.isEmpty(poiId)) {
                orderMap.remove("tpid");
            } else {
                orderMap.put("tpid", poiId);
            }
            String adCode = data.getStringExtra("adcode");
            orderMap.put("tcode", adCode);
            orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
            // Same reset as for the start point: a new quote, no coupon, and the last base price
            // shown until the reply arrives.
            refreshMoney(true);
            tvCoupon.setText("优惠券");//重置优惠券状态
            orderMap.remove("cid");
            tvMoney.setText(oldMoney); //恢复原价
        }
    }

    @Override
    public void showSuccessData(SuccessBean successBean) {
        //成功，跳转到订单等待派单页面
        EventBus.getDefault().post(new Event.RefreshPassenger());
        Intent i = new Intent(this, WaitingOrderActivity.class);
        i.putExtra("id", successBean.getId());
        startActivity(i);
        finish();

    }

    @Override
    public void showSuccessOrderCouponList(List<ReservationSouponBean> data, long order_money) {
        // With no coupon chosen the picker opens. With one chosen, the coupon is checked again
        // against the fresh list and the current base price, which covers the quote-then-coupon
        // chain started by showSuccessSFMoneyData.
        if (data != null && data.size() > 0) {
            if (TextUtils.isEmpty(selectCid)) {
                showCouPonDialog(data);
            } else {
                if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                } else if (!isSettingPepleNum) {
                    showSelectPeople();
                    ToastUtil.showToast("请先乘坐人数");
                } else {
                    float distance = AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end));
                    if (distance < 100) {
                        ToastUtil.showToast("距离太短，建议步行");
                    } else {
                        // orderMoney is worked out as in showCouPonDialog; when it is 0 the loop
                        // and the reset below are both skipped.
                        double orderMoney = 0;
                        if (!oldMoney.equals("---")) {
                            try {
                                double n = Double.parseDouble(oldMoney);
                                orderMoney = NumberFormatUtils.rounds(n);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String cid = selectCid;
                        boolean iscidUse = false;

                        if (orderMoney > 0) {
                            for (ReservationSouponBean bean : data) {
                                ReservationSouponBean.TmplBean tmpl = bean.getTmpl();
                                String type = tmpl.getType();
                                double min = Double.parseDouble(tmpl.getMin());
                                // Only the chosen coupon is considered, and only when the order
                                // still reaches its minimum. Its discount is worked out as in the
                                // picker: with 40, rate 0.8 and max 5 the price is 35.
                                if (orderMoney >= min && !TextUtils.isEmpty(cid) && cid.equals(bean.getId())) {
                                    bean.setChecked(true); //默认选上
                                    iscidUse = true;
                                    //这里需要重新刷新一下金额

                                    if (type.equals("Rate")) {
                                        //百分比，按订单金额算
                                        double rate = Double.parseDouble(tmpl.getRate());
                                        //订单的金额*优惠比例
                                        double pre_money = orderMoney * rate;
                                        double callRate = NumberFormatUtils.rounds(pre_money);
                                        double max = Double.parseDouble(bean.getTmpl().getMax()); //最大优惠金额

                                        if (max > 0 && (orderMoney - callRate) > max) {
                                            //订单优惠后与最大抵扣金额相比较，如果超过最大抵扣金额，则以最大抵扣金额为准
                                            tvMoney.setText(NumberFormatUtils.rounds(orderMoney - max) + "");
                                            tvCoupon.setText("优惠券抵扣" + max + "元");
                                        } else {
                                            tvMoney.setText(NumberFormatUtils.rounds(callRate) + "");
                                            tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(orderMoney - callRate) + "元");
                                        }

                                    } else {
                                        //满减，直接减即可，最低不能为0元，所以如果优惠券的金额多为直接减为1分
                                        //看一下订单的金额要是直接减优惠券的金额要是小于等于0，那么结果就是1分钱
                                        double amt = Double.parseDouble(tmpl.getAmt());
                                        if (orderMoney <= amt) {
                                            tvMoney.setText("0.01");
                                            tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(orderMoney) + "元");
                                        } else {
                                            tvMoney.setText(NumberFormatUtils.rounds(orderMoney - Double.parseDouble(tmpl.getAmt())) + "");
                                            tvCoupon.setText("优惠券抵扣" + tmpl.getAmt() + "元");
                                        }
                                    }
                                    orderMap.put("cid", bean.getId());
                                    selectCid = bean.getId();
                                    break; //我就只是默认选一个优惠券，遍历完去检查一下金额处理状态
                                }
                            }

                            // If the chosen coupon is missing from the new list or its minimum is
                            // no longer met, it is dropped and the base price shown.
                            if (!iscidUse) {
                                orderMap.remove("cid"); //直接把优惠券去掉
                                tvMoney.setText(oldMoney); //恢复原价
                                tvCoupon.setText("优惠券");
                            }
                        }

                    }
                }

            }
        } else {
            //用户没有可用的优惠券
            ToastUtil.showToast("暂没有优惠券");
        }

    }

    /**
     * 收到价格
     *
     * @param data
     */
    @Override
    public void showSuccessSFMoneyData(SFOrderMoneyBean data) {
        // Marks the quote fresh so a submit can go ahead.
        isOkSubmit = true;
        //只是点击了立即预约，并非点击了重置，也需要给拼座和一口价赋值
        if (!TextUtils.isEmpty(data.getAlone())) {
            IsAlone = true;
        } else {
            subAlone = false;
            _subAlone = false;
            IsAlone = false;
            if (null != pw_people && pw_people.isShowing()) {
                if (null != radioGroup2) {
                    radioGroup2.check(radioGroup2.getChildAt(0).getId());
                }
            }
        }
        // Seat-button labels are updated only if the passenger popup has been built. Shared shows
        // amt, and exclusive shows the alone price when there is one.
        if (null != radioButton5 && null != radioButton6) {
            radioButton5.setText("愿拼座 " + data.getAmt() + "元");
            String alone = data.getAlone();
            if (TextUtils.isEmpty(alone)) {
                radioButton6.setText("独享\n不与平台其他乘客同行");
            } else {
                Double avg = Double.valueOf(Double.parseDouble(alone) / Integer.parseInt(calcMap.get("num")));
                radioButton6.setText("独享 " + alone + "元\n不与平台其他乘客同行");
            }

        }

        // Only quotes requested with isOkMoney true change the displayed price and oldMoney, which
        // becomes the shared or the exclusive price depending on subAlone.
        if (isOkMoney) {
            if (!subAlone) {
                tvMoney.setText(data.getAmt());
                oldMoney = data.getAmt();
            } else {
                tvMoney.setText(data.getAlone());
                oldMoney = data.getAlone();
            }
            //显示金额
        }

        // With a coupon chosen, the coupon list is fetched again so showSuccessOrderCouponList can
        // re-apply it to the new price; otherwise the chain ends here and closeWaiteDialog is
        // called.
        if (!TextUtils.isEmpty(selectCid)) {
            // 旧优惠券需要自动取消，需要自动清理价格，需要重新计算价格
            couponMap.put("scode", orderMap.get("scode"));
            couponMap.put("tcode", orderMap.get("tcode"));
            couponMap.put("depart", orderMap.get("ftime")); //使用时间
            mPresenter.getOrderCouponList(couponMap);
        } else {
            closeWaiteDialog();
        }
    }

    /***
     * 禁止点击
     * @param radioGroup
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /***
     * 允许点击
     * @param radioGroup
     */
    public static void clickRadioGroup(RadioGroup radioGroup) {
        // Enables each direct child of the group again, undoing disableRadioGroup.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

}
