/*
 * An Android screen that builds a booked shared-ride order and submits it. It reads the start and
 * end points from the launching intent and stores them in orderMap as address, area code and
 * "longitude,latitude" text. Bottom PopupWindows then collect the departure time window, passenger
 * count and seat mode, note labels and a coupon. Fare requests go out through refreshMoney. The
 * fare comes back in showSuccessSFMoneyData, which enables submitting and, when a coupon is
 * chosen, fetches coupons again so showSuccessOrderCouponList can re-apply it to the new fare. The
 * coupon dialog and the submit button check time, then people, then distance, then a ready fare,
 * and open whichever step is missing.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Activity;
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
import com.jalvibex.passenger.ui.adapter.ViewPagerAdapter;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract View, so the presenter reports results through the showSuccess methods.
 * Each of those methods changes the shared maps and flags below.
 */
public class ReservationActivity01 extends BaseActivity<ReservationActivityPresenter> implements ReservationActivityContract.View {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.act_main)
    LinearLayout llActMain; // 加载的 layout 的 view
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.tv_marker)
    TextView tvMarker;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.cb_pinzuo)
    CheckBox cbPinzuo;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.history_line)
    RecyclerView historyLine;// 最近一次行程
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money_des)
    LinearLayout llMoneyDes;

    private ViewPager2 viewpager2;

    private PopupWindow pw, pw_popu, pw_people, pw_coupon; // 可以设置宽高的选择器
    private ViewPagerAdapter viewPagerAdapter;

    private String start_address, end_address; // 上车点地址，下车点地址
    private double latitude_start, longitude_start, latitude_end, longitude_end; // 上车点经纬度，下车点经纬度
    private View people_select; // 选择个数的布局
    /**
     * The plain counts change live while the people dialog is open. On dismiss they are reset from
     * the underscore copies, so an unconfirmed change is lost.
     */
    private int adult = 1, _adult = 1, child = 0, _child = 0; // 成人人数，儿童人数（带下划线的为已确认值）

    /**
     * Last fare shown without a coupon. "---" means no fare has arrived yet, and the coupon code
     * then treats the fare as 0. The code restores this text whenever a coupon is dropped.
     */
    private String oldMoney = "---";
    /**
     * Live seat-mode choice in the people dialog; true means exclusive. It is sent as "alone" on
     * submit.
     */
    private boolean subAlone = false;
    /**
     * Confirmed copy of subAlone, written only by the people dialog's OK button.
     */
    private boolean _subAlone = false;
    /**
     * True only while the latest fare response carried an exclusive price. When false, the
     * exclusive option is refused.
     */
    private Boolean IsAlone = false;
    private boolean isSettingPepleNum = false; // 是否确定了人数

    private RadioButton radioButton5, radioButton6;
    private RadioGroup radioGroup2;

    /**
     * Fields sent to getSFCreate on submit. The coupon id "cid" is added or removed here as
     * coupons are picked or dropped.
     */
    private HashMap<String, String> orderMap = new HashMap<>();
    /**
     * Query for getOrderCouponList: fixed product plus start/end codes and departure time,
     * refilled before each call.
     */
    private HashMap<String, String> couponMap = new HashMap<>();
    /**
     * Query for getSFOrderMoney, rebuilt by refreshMoney from orderMap and the passenger count.
     */
    private HashMap<String, String> calcMap = new HashMap<>();
    private RecyclerView coupon_recyc;
    private ReservationCouponAdapter myCouPonAdapter;
    /**
     * Coupons shown in the dialog: only those whose minimum the current fare reaches.
     */
    private List<ReservationSouponBean> adapterList;

    @Override
    public int getLayout() {
        return R.layout.activity_reservation;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("预约行程");
        Intent intent = getIntent();
        start_address = intent.getStringExtra("start_address");
        end_address = intent.getStringExtra("end_address");
        latitude_start = intent.getDoubleExtra("latitude_start", 0D);
        longitude_start = intent.getDoubleExtra("longitude_start", 0D);
        latitude_end = intent.getDoubleExtra("latitude_end", 0D);
        longitude_end = intent.getDoubleExtra("longitude_end", 0D);
        String startAdcode = intent.getStringExtra("startAdcode");
        String endAdcode = intent.getStringExtra("endAdcode");

        // The product key never changes, so it is set once; the other coupon query keys are
        // refreshed before each request.
        couponMap.put("prod", "Sfc");

        // 初始化订单上传数据
        orderMap.put("os", "PUserApp");

        // When the address has a "·", only the part after the first "·" is sent. For example "A·B"
        // sends "B", while the screen still shows "A·B".
        if (!start_address.contains("·"))
            orderMap.put("saddr", start_address);
        else
            orderMap.put("saddr", start_address.split("·")[1]);

        orderMap.put("scode", startAdcode);

        // Longitude comes first, then latitude, each with six decimals. Locale.US keeps the
        // decimal point a "." on any device locale, e.g. 116.4 and 39.9 give
        // "116.400000,39.900000".
        orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));


        if (!end_address.contains("·"))
            orderMap.put("taddr", end_address);
        else
            orderMap.put("taddr", end_address.split("·")[1]);

        orderMap.put("tcode", endAdcode);
        orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));

        tvCarStart.setText(start_address);
        tvCarEnd.setText(end_address);

        // Posting waits until the layout is attached, so the time popup anchored on llActMain can
        // be shown as soon as the screen opens.
        llActMain.post(this::showSelectStartTime); // 页面加载完成后直接展示可选开始时间
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location picker returns its point under "latitude_end"/"longitude_end" for both
        // request codes. The request code alone tells start from end.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 168 is the request code used when the start text is tapped.
                if (requestCode == 168) {
                    latitude_start = data.getDoubleExtra("latitude_end", 0D);
                    longitude_start = data.getDoubleExtra("longitude_end", 0D);
                    start_address = data.getStringExtra("address");
                    tvCarStart.setText(start_address);

                    if (!start_address.contains("·"))
                        orderMap.put("saddr", start_address);
                    else
                        orderMap.put("saddr", start_address.split("·")[1]);
                    // The new area code from the picker replaces the one from the launching
                    // intent.
                    orderMap.put("scode", data.getStringExtra("adcode"));

                    orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));

                    // A new start point makes the old coupon and discounted price invalid. The
                    // code clears them and shows the last plain fare, then asks for a new quote
                    // with the confirmed passenger count.
                    orderMap.remove("cid");
                    tvMoney.setText(oldMoney);
                    tvCoupon.setText("优惠券");

                    refreshMoney(true);
                } else if (requestCode == 169) {
                    latitude_end = data.getDoubleExtra("latitude_end", 0D);
                    longitude_end = data.getDoubleExtra("longitude_end", 0D);
                    end_address = data.getStringExtra("address");
                    tvCarEnd.setText(end_address);

                    if (!end_address.contains("·"))
                        orderMap.put("taddr", end_address);
                    else
                        orderMap.put("taddr", end_address.split("·")[1]);

                    orderMap.put("tcode", data.getStringExtra("adcode"));
                    orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
                    refreshMoney(true);
                    tvCoupon.setText("优惠券");
                    orderMap.remove("cid");
                    tvMoney.setText(oldMoney);
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }


    @Override
    public void showErrorData(String msg) {

    }

    @Override
    public void showSuccessData(SuccessBean successBean) {
        // The event goes out before the waiting screen starts, so subscribers already hold fresh
        // data when it opens.
        EventBus.getDefault().post(new Event.RefreshPassenger()); // 对待接单界面进行数据更新
        Intent intent = new Intent(this, WaitingOrderActivity.class);
        intent.putExtra("id", successBean.getId());
        startActivity(intent);
        // Finishing removes the booking form from the back stack after the order is created.
        finish();
    }

    @Override
    public void showSuccessOrderCouponList(List<ReservationSouponBean> successBean, long saveTime) {

        if (successBean != null && successBean.size() > 0) {
            if (TextUtils.isEmpty(selectCid)) {
                showCouPonDialog(successBean);
            } else {

                // Same order of checks as the coupon dialog: time first, then people, then
                // distance.
                if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                    return;
                }

                if (!isSettingPepleNum) {
                    showSelectPeople();
                    ToastUtil.showToast("请先乘坐人数");
                    return;
                }

                // 计算距离，小于100直接提示无需乘坐
                if (AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end)) < 100) {
                    ToastUtil.showToast("距离太短，建议步行");
                    return;
                }

                // If the fare text is "---" or does not parse, orderMoney stays 0. The block below
                // is then skipped and the coupon display is left as it was.
                double orderMoney = 0;
                if (!oldMoney.equals("---")) {

                    try {
                        orderMoney = NumberFormatUtils.rounds(Double.parseDouble(oldMoney));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }


                boolean isOpenCoupone = false;
                // The loop compares against this copy of the id; on a match the field is written
                // back with the same id.
                String selectCid = this.selectCid;


                // 订单金额>0的时候才需要纠正优惠券信息
                if (orderMoney > 0) {
                    for (ReservationSouponBean reservationSouponBean : successBean) {
                        ReservationSouponBean.TmplBean tmpl = reservationSouponBean.getTmpl();
                        // 打折券：Rate 需要算出最大抵扣额
                        // 抵扣券：Cash 可能出现负数，因此要最低0.01元（人民币最小单位“分”）
                        String type = tmpl.getType();
                        // 判断 订单金额 是否达到 最低使用条件
                        if (orderMoney >= Double.parseDouble(tmpl.getMin())) {

                            // 如果有使用优惠券判断如果优惠券有返回id就同步选择，初始化用
                            if (!TextUtils.isEmpty(selectCid) && selectCid.equals(reservationSouponBean.getId())) {

                                reservationSouponBean.setChecked(true); // 选择了

                                // For "Rate", playedMoney is what the rider pays: rate × fare.
                                // Example: fare 50, rate 0.8 gives playedMoney 40, a discount of
                                // 10. With max 5, 10 > 5, so the pay becomes 45 and the text shows
                                // a discount of 5.0. A max of 0 means no cap.
                                if (type.equals("Rate")) {

                                    // 计算本订单可以优惠掉的金额（没有抵扣上限的情况下）
                                    double playedMoney = NumberFormatUtils.rounds(Double.parseDouble(tmpl.getRate()) * orderMoney);
                                    // 抵扣上限金额
                                    double mexMoney = Double.parseDouble(reservationSouponBean.getTmpl().getMax());

                                    // 对优惠金额封顶纠正: maxMoney大于 0 且 （原价 - 抵扣后实付价） > 抵扣上限
                                    if (mexMoney > 0 && (orderMoney - playedMoney) > mexMoney) {
                                        // 实付金额应该是 （原价 - 抵扣上限）
                                        tvMoney.setText(NumberFormatUtils.rounds(orderMoney - mexMoney) + "");
                                        // 按计算抵扣上限来显示优惠金额
                                        tvCoupon.setText("优惠券抵扣" + mexMoney + "元");
                                    } else {
                                        tvMoney.setText(NumberFormatUtils.rounds(playedMoney) + "");
                                        tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(orderMoney - playedMoney) + "元");
                                    }
                                } else { // Cash
                                    // 对正常的情况进行纠正，不能抵扣为负数
                                    if (orderMoney <= Double.parseDouble(tmpl.getAmt())) {
                                        tvMoney.setText("0.01");
                                        tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(orderMoney) + "元");
                                    } else {
                                        tvMoney.setText(NumberFormatUtils.rounds(orderMoney - Double.parseDouble(tmpl.getAmt())) + "");
                                        tvCoupon.setText("优惠券抵扣" + tmpl.getAmt() + "元");
                                    }
                                }

                                // The id goes into the order so submit uses it. break stops at the
                                // first coupon with that id.
                                orderMap.put("cid", reservationSouponBean.getId());
                                this.selectCid = reservationSouponBean.getId();
                                isOpenCoupone = true;
                                break;
                            }
                        }
                    }

                    // The chosen coupon was not found among those whose minimum the fare reaches.
                    // It is removed from the order and the plain fare is shown.
                    if (!isOpenCoupone) {
                        orderMap.remove("cid");
                        tvMoney.setText(oldMoney);
                        tvCoupon.setText("优惠券");
                    }
                }
            }
        } else {
            // Reached for a null or empty list from either calling path.
            ToastUtil.showToast("暂没有优惠券");
        }
    }

    @Override
    public void showSuccessSFMoneyData(SFOrderMoneyBean sfOrderMoneyBean) {

        // A fare response is now in hand, so the coupon dialog and submit stop asking for a new
        // quote. refreshMoney resets this flag at the start of each request.
        isOkSubmit = true;
        // 判断是否可以独享（判断单趟是否有值即可）
        if (TextUtils.isEmpty(sfOrderMoneyBean.getAlone())) {
            subAlone = false;
            _subAlone = false;
            IsAlone = false;
            if (pw_people != null && pw_people.isShowing()) {
                if (radioGroup2 != null)
                    radioGroup2.check(radioGroup2.getChildAt(0).getId());
            }
        } else {
            IsAlone = true;
        }

        // These buttons exist only after showSelectPeople has built its popup. Before that, only
        // the stored state is updated.
        if (radioButton5 != null && radioButton6 != null) {
            radioButton5.setText("愿拼座 " + sfOrderMoneyBean.getAmt() + "元");
            String alone = sfOrderMoneyBean.getAlone();
            if (TextUtils.isEmpty(alone)) {
                radioButton6.setText("独享\n不与平台其他乘客同行");
            } else {
                Double aDouble = Double.valueOf(Double.parseDouble(alone) / Integer.parseInt(calcMap.get("num")));
                radioButton6.setText("独享 " + alone + "元\n" +
                        "不与平台其他乘客同行");
            }
        }

        // isOkMoney is true only for quotes made with the confirmed count (refreshMoney(true)).
        // Previews made while tapping counts in the dialog relabel the seat buttons but leave the
        // shown price and oldMoney unchanged.
        if (isOkMoney) {
            // 初始化金额
            if (subAlone) {
                tvMoney.setText(sfOrderMoneyBean.getAlone());
                oldMoney = sfOrderMoneyBean.getAlone();
            } else {
                tvMoney.setText(sfOrderMoneyBean.getAmt());
                oldMoney = sfOrderMoneyBean.getAmt();
            }
        }

        // 判断是否有已选优惠券，无则直接关闭 dialog
        if (TextUtils.isEmpty(selectCid)) {
            closeWaiteDialog();
        } else {
            couponMap.put("scode", orderMap.get("scode"));
            couponMap.put("tcode", orderMap.get("tcode"));
            couponMap.put("depart", orderMap.get("ftime"));
            mPresenter.getOrderCouponList(couponMap); // 更新优惠券可选使用及状态
        }

    }

    /**
     * Id of the coupon being applied; empty means none. The coupon row clears it before fetching
     * so the reply opens the dialog. Fetches started after a new fare keep it, so the reply
     * re-applies it instead.
     */
    private String selectCid = ""; // 切换的时候要把这个值传进dialog重新恢复上一个已选状态

    /**
     * isOkSubmit gates coupon use and submit until a fare arrives. isOkMoney records whether the
     * pending quote should update the shown price.
     */
    boolean isOkSubmit = false, isOkMoney = false; // 是否已完成计算金额

    public void onViewClicked() {

    }

    /**
     * 显示优惠券列表选择 dialog
     */
    private void showCouPonDialog(List<ReservationSouponBean> list) {

        if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
            showSelectStartTime();
            ToastUtil.showToast("请先选择时间");
            return;
        }

        if (!isSettingPepleNum) {
            showSelectPeople();
            ToastUtil.showToast("请先乘坐人数");
            return;
        }

        // 计算距离，小于100直接提示无需乘坐
        if (AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end)) < 100) {
            ToastUtil.showToast("距离太短，建议步行");
            return;
        }

        if (!isOkSubmit) {
            refreshMoney(true);
            return;
        }


        double orderMoney = 0;

        if (!oldMoney.equals("---")) {

            try {
                orderMoney = NumberFormatUtils.rounds(Double.parseDouble(oldMoney));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }


        adapterList = new ArrayList<>(); // 可用优惠券列表
        // The id already in the order marks that coupon as checked when the list opens.
        String selectCid = orderMap.get("cid"); // 已选 key 的 id

        // 订单金额>0的时候才筛选可用优惠券
        if (orderMoney > 0) {


            for (ReservationSouponBean reservationSouponBean : list) {
                ReservationSouponBean.TmplBean tmpl = reservationSouponBean.getTmpl();
                tmpl.getType();

                // 判断 订单金额 是否达到 最低使用条件
                if (orderMoney >= Double.parseDouble(tmpl.getMin())) {

                    // 如果有使用优惠券判断如果优惠券有返回id就同步选择，初始化用
                    if (!TextUtils.isEmpty(selectCid) && selectCid.equals(reservationSouponBean.getId())) {

                        reservationSouponBean.setChecked(true); // 选择了
                        this.selectCid = selectCid;
                    }

                    // Every listed coupon is marked usable because it passed the min check above.
                    reservationSouponBean.setUsered(true); // 置为可使用
                    adapterList.add(reservationSouponBean);
                }
            }

        }

        // 没有可用优惠券时只提示
        if (adapterList.size() <= 0) {
            ToastUtil.showToast("暂无优惠券");
        } else {
            View view = View.inflate(this, R.layout.dialog_coupon_select, null);
            // The coupon sheet takes 70% of the screen height, e.g. 1400 px on a 2000 px screen.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
            pw_coupon = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, height, true);
            // 需要设置这个才能获取到外部触摸事件
            pw_coupon.setFocusable(true);
            // 设置点击外部消失
            pw_coupon.setOutsideTouchable(true);
            // 需要设置一个背景，不然效果不明显
            pw_coupon.setBackgroundDrawable(new ColorDrawable(0));
            pw_coupon.setAnimationStyle(R.style.BottomDialog_Animation);
            // Dims the activity window behind the sheet; the dismiss listener sets it back to full
            // opacity.
            chageWindown(0.4f);
            pw_coupon.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

            coupon_recyc = view.findViewById(R.id.recyclerView);
            //设置布局管理器
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            coupon_recyc.setLayoutManager(layoutManager);


            //倒叙
            adapterList.sort(Comparator.comparing(ReservationSouponBean::isUsered).reversed());
            myCouPonAdapter = new ReservationCouponAdapter(R.layout.dialog_reser_couponlist, adapterList);
            coupon_recyc.setAdapter(myCouPonAdapter);
            // Copied into an effectively final local so the anonymous listener can read it.
            double finalOrderMoney = orderMoney;
            myCouPonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    ReservationSouponBean myBean = adapterList.get(position);

                    if (!myBean.isUsered()) {
                        ToastUtil.showToast("此优惠券不可使用");
                        return;
                    }

                    adapterList.get(position).setChecked(true);
                    myCouPonAdapter.notifyDataSetChanged();
                    pw_coupon.dismiss();

                    // Same price arithmetic as in showSuccessOrderCouponList, applied to the fare
                    // captured when the dialog opened.
                    if (myBean.getTmpl().getType().equals("Rate")) {

                        // 计算本订单可以优惠掉的金额（没有抵扣上限的情况下）
                        double playedMoney = NumberFormatUtils.rounds(finalOrderMoney * Double.parseDouble(myBean.getTmpl().getRate()));
                        // 抵扣上限金额
                        double maxMoney = Double.parseDouble(myBean.getTmpl().getMax());

                        // 对优惠金额封顶纠正: maxMoney大于 0 且 （原价 - 抵扣后实付价） > 抵扣上限
                        if (maxMoney > 0 && (finalOrderMoney - playedMoney) > maxMoney) {
                            // 实付金额应该是 （原价 - 抵扣上限）
                            tvMoney.setText(NumberFormatUtils.rounds(finalOrderMoney - maxMoney) + "");
                            // 按计算抵扣上限来显示优惠金额
                            tvCoupon.setText("优惠券抵扣" + maxMoney + "元");
                        } else {
                            tvMoney.setText(NumberFormatUtils.rounds(playedMoney) + "");
                            tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalOrderMoney - playedMoney) + "元");
                        }
                    } else { // Cash
                        // 对正常的情况进行纠正，不能抵扣为负数
                        if (finalOrderMoney <= Double.parseDouble(myBean.getTmpl().getAmt())) {
                            tvMoney.setText("0.01");
                            tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalOrderMoney) + "元");
                        } else {
                            tvMoney.setText(NumberFormatUtils.rounds(finalOrderMoney - Double.parseDouble(myBean.getTmpl().getAmt())) + "");
                            tvCoupon.setText("优惠券抵扣" + myBean.getTmpl().getAmt() + "元");
                        }
                    }
                    // Storing the id in both orderMap and the field means submit sends it and
                    // later quotes re-apply it.
                    orderMap.put("cid", myBean.getId());
                    ReservationActivity01.this.selectCid = myBean.getId();
                }
            });

            // The sheet's bt_ok button drops any coupon and goes back to the plain fare.
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderMap.remove("cid");
                    ReservationActivity01.this.selectCid = "";
                    tvMoney.setText(oldMoney);
                    tvCoupon.setText("优惠券");
                    pw_coupon.dismiss();
                }
            });


            pw_coupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //设置屏幕透明度
                    chageWindown(1f);
                }
            });
        }
    }

    /**
     * One handler for all tappable views on the form. Picks, dialogs and submit all start here.
     */
    @OnClick({R.id.bt_add, R.id.ll_back, R.id.tv_marker, R.id.ll_coupon, R.id.tv_car_start, R.id.tv_car_end, R.id.tv_start_time, R.id.tv_people_num, R.id.ll_money_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_car_start: // 上车地点
                // The picker opens at the current start point. Its result comes back to
                // onActivityResult with request code 168.
                Intent intent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                intent.putExtra("start_address", start_address);
                intent.putExtra("latitude", latitude_start);
                intent.putExtra("longitude", longitude_start);
                startActivityForResult(intent, 168);
                break;
            case R.id.tv_car_end:  // 下车地点
                intent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                intent.putExtra("end_address", end_address);
                intent.putExtra("latitude", latitude_end);
                intent.putExtra("longitude", longitude_end);
                startActivityForResult(intent, 169);
                break;
            case R.id.tv_people_num:
                showSelectPeople(); // 显示选择人数
                break;
            case R.id.tv_start_time:
                showSelectStartTime(); // 显示选择时间
                break;
            case R.id.tv_marker:
                initMarkerDialog(); // 出现多选标签
                break;
            case R.id.ll_coupon:

                // Departure comes from the earliest time (ftime). If no time is set yet, the
                // dialog's own checks reopen the time picker.
                couponMap.put("scode", orderMap.get("scode"));
                couponMap.put("tcode", orderMap.get("tcode"));
                couponMap.put("depart", orderMap.get("ftime"));
                // Clearing the id makes the coupon reply open the dialog rather than silently
                // re-applying a coupon.
                selectCid = "";
                mPresenter.getOrderCouponList(couponMap); // 更新优惠券可选使用及状态

                break;
            case R.id.bt_add: // 下单

                if (TextUtils.isEmpty(orderMap.get("ftime")) || TextUtils.isEmpty(orderMap.get("ltime"))) {
                    showSelectStartTime();
                    ToastUtil.showToast("请先选择时间");
                    break;
                }


                if (!isSettingPepleNum) {
                    showSelectPeople();
                    ToastUtil.showToast("请先乘坐人数");
                    break;
                }

                // 计算距离，小于100直接提示无需乘坐
                if (AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end)) < 100) {
                    ToastUtil.showToast("距离太短，建议步行");
                    break;
                }


                if (!isOkSubmit) {
                    refreshMoney(true);
                    break;
                }
                // Counts come from the confirmed copies. The seat mode comes from subAlone, which
                // the people dialog's dismiss resets to the confirmed value. Booleans are sent as
                // "true"/"false".
                orderMap.put("adult", _adult + "");
                orderMap.put("child", _child + "");
                orderMap.put("alone", subAlone + "");
                // The memo is the comma-joined note labels chosen in the note sheet, or empty.
                orderMap.put("memo", tvMarker.getText().toString().trim());

                mPresenter.getSFCreate(orderMap);
                break;
        }
    }

    /**
     * 显示可选开始时间选择器
     */
    private void showSelectStartTime() {
        View view = View.inflate(this, R.layout.time_reservation_select_viewpager, null);

        pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        viewpager2 = view.findViewById(R.id.view_pager2);
        viewpager2.setUserInputEnabled(false); // 禁用ViewPager页面切换的滑动效果

        //创建数据集合，用于填充适配器
        List<String> listData = new ArrayList<>();
        listData.add("1");
        listData.add("2");
        viewPagerAdapter = new ViewPagerAdapter(this, listData, viewpager2);
        viewpager2.setAdapter(viewPagerAdapter);

        viewPagerAdapter.setClickLisenter(new ViewPagerAdapter.ButtonOnClickLisenter() {
            @Override
            public void OnNext(String time) {

                // The earliest time must come later than the current time, as judged by
                // compareNowTime_HHMM, before the latest-time page opens.
                boolean b = DateFormatUtils.compareNowTime_HHMM(DateFormatUtils.long2Str(System.currentTimeMillis(), true), time);

                MyLog.e("ReservationActivity01", "OnNext: " + time);

                if (b) {
                    viewpager2.setCurrentItem(1);
                    viewPagerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast("开始时间不能早于现在时间");
                }
            }

            @Override
            public void OnUp() {
                viewpager2.setCurrentItem(0);
            }

            @Override
            public void OnCancel() {
                if (pw != null)
                    pw.dismiss();

            }

            @Override
            public void OnSuccess(String startTime, String endTime) {
                // The latest time must come after the earliest. Only then are both stored as
                // ftime/ltime.
                if (DateFormatUtils.compareNowTime_HHMM(startTime, endTime)) {
                    orderMap.put("ftime", startTime);
                    orderMap.put("ltime", endTime);

                    // Shows the full start text plus the part of the end text after its first
                    // space.
                    tvStartTime.setText(startTime + " - " + endTime.split(" ")[1]);

                    if (pw != null)
                        pw.dismiss();

                    // On the first pass the people picker opens next. After that, a time change
                    // clears the coupon and asks for a new fare.
                    if (!isSettingPepleNum) {
                        showSelectPeople();
                    } else {
                        // 清除旧数据
                        orderMap.remove("cid");
                        tvCoupon.setText("优惠券");

                        // 重新计算金额
                        refreshMoney(true);

                    }


                } else {
                    ToastUtil.showToast("最晚时间不能早于最早时间");
                }


            }
        });


        // 需要设置这个才能获取到外部触摸事件
        pw.setFocusable(true);
        // 设置点击外部消失
        pw.setOutsideTouchable(true);
        // 需要设置一个背景，不然效果不明显
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setAnimationStyle(R.style.BottomDialog_Animation);
        pw.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        chageWindown(0.4f);

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                chageWindown(1f);
            }
        });
    }

    /**
     * 刷新金额信息
     */
    private void refreshMoney(boolean okm) {
        // Cleared before the request, so submit and the coupon dialog wait for this new quote.
        isOkSubmit = false;
        isOkMoney = okm;
        // 判断是否没有时间就不刷新
        if (!TextUtils.isEmpty(orderMap.get("ftime")) && !TextUtils.isEmpty(orderMap.get("ltime"))) {
            // 重新计算金额
            calcMap.put("scode", orderMap.get("scode"));
            calcMap.put("tcode", orderMap.get("tcode"));
            calcMap.put("sloc", orderMap.get("sloc"));
            calcMap.put("tloc", orderMap.get("tloc"));

            // Example: tapping "3" in the dialog sets adult 3 and calls this with false. num
            // becomes "3", and the reply only relabels the seat buttons.
            if (okm) {
                calcMap.put("num", _adult + "");
            } else {
                calcMap.put("num", adult + "");
            }

            calcMap.put("time", orderMap.get("ftime"));
            mPresenter.getSFOrderMoney(calcMap);
        }
    }

    /**
     * 选择乘车人数
     */
    private void showSelectPeople() {

        // 先判断是否已经选着了时间才执行后续
        if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
            ToastUtil.showToast("请先选择时间");
            return;
        }

        // Asks for a quote with the confirmed count so the seat buttons get price labels.
        refreshMoney(true);


        people_select = View.inflate(this, R.layout.dialog_people_select_rediobutton, null);
        pw_people = new PopupWindow(people_select, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        RadioButton btn1 = people_select.findViewById(R.id.btn1);
        SpannableString ss1 = new SpannableString("1人");
        // 25 dp (true means dip units) for the digit only; span 0..1 leaves "人" at the normal
        // size.
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(25, true);
        ss1.setSpan(absoluteSizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btn1.setText(ss1);

        RadioButton btn2 = people_select.findViewById(R.id.btn2);
        SpannableString ss2 = new SpannableString("2人");
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(25, true);
        ss2.setSpan(absoluteSizeSpan2, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btn2.setText(ss2);

        RadioButton btn3 = people_select.findViewById(R.id.btn3);
        SpannableString ss3 = new SpannableString("3人");
        AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(25, true);
        ss3.setSpan(absoluteSizeSpan3, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btn3.setText(ss3);

        RadioButton btn4 = people_select.findViewById(R.id.btn4);
        SpannableString ss4 = new SpannableString("4人");
        AbsoluteSizeSpan absoluteSizeSpan4 = new AbsoluteSizeSpan(25, true);
        ss4.setSpan(absoluteSizeSpan4, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btn4.setText(ss4);

        // The confirmed count picks the preset button. A value outside 1..4 leaves none checked.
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
        }

        // Kept as fields so showSuccessSFMoneyData can relabel them with prices.
        radioButton5 = people_select.findViewById(R.id.btn5);
        radioButton6 = people_select.findViewById(R.id.btn6);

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
                // Each count change asks for a preview quote with the live count.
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
                    case R.id.btn6:

                        // With no exclusive price offered, the choice is refused and the group is
                        // moved back to the shared-seat option.
                        if (!IsAlone) {
                            Toast.makeText(ReservationActivity01.this, "功能暂未开放，敬请期待", Toast.LENGTH_SHORT).show();
                            subAlone = false;
                            radioButton6.setChecked(false);
                            radioButton5.setChecked(true);
                            radioGroup2.check(radioGroup2.getChildAt(0).getId());
                        } else {
                            subAlone = true;
                        }
                        break;
                    case R.id.btn5:
                        subAlone = false;
                        break;
                }
            }
        });


        pw_people.setFocusable(true);
        pw_people.setOutsideTouchable(true);
        pw_people.setBackgroundDrawable(new ColorDrawable(0));
        pw_people.setAnimationStyle(R.style.BottomDialog_Animation);
        pw_people.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        chageWindown(0.4f);

        pw_people.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs after bt_ok as well. There the confirmed copies were updated first, so the
                // new values survive. Exclusive is kept only if still offered.
                adult = _adult;
                child = _child;
                subAlone = _subAlone && IsAlone;

                //设置屏幕透明度
                chageWindown(1f);
            }
        });

        people_select.findViewById(R.id.iv_cancel).setOnClickListener(view -> pw_people.dismiss());
        people_select.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmed values are written before dismiss, so onDismiss restores the new
                // values rather than the old ones.
                isSettingPepleNum = true;

                // 确定以后就不能取消了
                _adult = adult;
                _child = child;
                _subAlone = subAlone;

                tvPeopleNum.setText(_adult + "人");
                pw_people.dismiss();

                refreshMoney(true);

                // 还有当人数改变的情况下已选的无用优惠券要清除
                orderMap.remove("cid");
                tvCoupon.setText("优惠券");
            }
        });

    }

    /**
     * Fixed note labels in a multi-select sheet. The OK text shows "确定" when any label is picked,
     * and "无特殊要求" otherwise.
     */
    private void initMarkerDialog() {
        View view = View.inflate(this, R.layout.dialog_marker_select, null);
        pw_popu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 需要设置这个才能获取到外部触摸事件
        pw_popu.setFocusable(true);
        // 设置点击外部消失
        pw_popu.setOutsideTouchable(true);
        // 需要设置一个背景，不然效果不明显
        pw_popu.setBackgroundDrawable(new ColorDrawable(0));
        pw_popu.setAnimationStyle(R.style.BottomDialog_Animation);
        chageWindown(0.4f);
        pw_popu.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        Button tvOk = view.findViewById(R.id.bt_ok);

        LabelsView labels = view.findViewById(R.id.labels);

        ArrayList<String> stringArrayList = new ArrayList<>();

        stringArrayList.add("有宠物");
        stringArrayList.add("有老人");
        stringArrayList.add("需要儿童座椅");
        stringArrayList.add("有大件行李，需要后备箱");

        labels.setLabels(stringArrayList);

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (labels.getSelectLabelDatas().size() > 0) {
                    tvOk.setText("确定");
                } else {
                    tvOk.setText("无特殊要求");
                }
            }
        });

        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw_popu.dismiss();
            }
        });

        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1f);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selectedList = labels.getSelectLabelDatas();
                // Picked labels are joined with ",". For example, picking the first two labels
                // gives "有宠物,有老人". The result becomes the memo on submit.
                String select = String.join(",", selectedList);

                if (!TextUtils.isEmpty(select)) {
                    tvMarker.setText(select);
                } else {
                    tvMarker.setText("");
                }
                pw_popu.dismiss();
            }
        });
    }

    /**
     * 设置窗口透明度
     */
    private void chageWindown(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Turns off every direct child of the group, so its buttons stop taking taps.
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }

    }

    /**
     * Turns every direct child of the group back on.
     */
    public static void clickRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

}
