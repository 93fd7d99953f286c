/*
 * Confirms a booking for a trip picked on an earlier screen: it reads the trip, stop names and ids
 * from the launching intent, shows route, time and price, and lets the user choose boarding and
 * alighting points, a remark, a seat count and a coupon. Once both points come back from the
 * address search screen, a live quote is requested through the presenter, and showPriceData stores
 * the unit price in finalPrice and oldMoney, which later drive the seat totals and coupon math.
 * The book button opens a bottom sheet for the payment channel, and showPaydf sends orderMap as a
 * plan or a stroke order depending on the trip type. showSuccessOrderPlanData then starts a WeChat
 * or Alipay payment, and the Alipay result comes back through MyHandler on the main thread.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braritix.msrlib.utils.NumberFormatUtils;
import com.braritix.msrlib.utils.SMSUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.PriceBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.TripPlanListBean;
import com.jalvibex.passenger.contract.LineConfigActivityContract;
import com.jalvibex.passenger.presenter.activity.LineConfigActivityPresenter;
import com.jalvibex.passenger.ui.adapter.ReservationCouponAdapter;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;
import com.jalvibex.passenger.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：确认预约
 */

public class LineConfigActivity extends BaseActivity<LineConfigActivityPresenter> implements LineConfigActivityContract.View {

    @BindView(R.id.tv_base_title)
    TextView          tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView          tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView         tvBaseRightIv;
    @BindView(R.id.ll_back)
    LinearLayout      llBack;
    @BindView(R.id.tops)
    RelativeLayout    tops;
    @BindView(R.id.tv_start_name)
    TextView          tvStartName;
    @BindView(R.id.tv_end_name)
    TextView          tvEndName;
    @BindView(R.id.tv_time)
    TextView          tvTime;
    @BindView(R.id.tv_money)
    TextView          tvMoney;
    @BindView(R.id.et_mob)
    TextView          etMob;
    @BindView(R.id.rb_1)
    RadioButton       rb1;
    @BindView(R.id.rb_2)
    RadioButton       rb2;
    @BindView(R.id.rb_3)
    RadioButton       rb3;
    @BindView(R.id.rg_seat)
    RadioGroup        rgSeat;
    @BindView(R.id.tv_address_start)
    TextView          tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView          tvAddressEnd;
    @BindView(R.id.tv_coupon)
    TextView          tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout      llCoupon;
    @BindView(R.id.bt_add)
    Button            btAdd;
    @BindView(R.id.tv_add_des)
    TextView          tvAddDes;
    @BindView(R.id.llActMain)
    LinearLayout      llActMain;

    /**
     * Trip chosen on the previous screen, read from the "select_data" extra. Its type, line id,
     * times, price and plan or route id feed the display, the quote and the orders, and
     * initEventAndData uses it at once, so the extra must be present.
     */
    private TripPlanListBean select_data;
    /**
     * Query for getOrderCouponList. "prod" is set once at start, and the stop ids, departure time
     * and plan or route id are rewritten on each coupon tap.
     */
    private HashMap<String, String>      couponMap  = new HashMap<>();
    private RecyclerView                 coupon_recyc;
    private String                       start_adress;
    private String                       end_address;
    private String                       end_address_id;
    private String                       day;
    /**
     * True when the trip type is "Plan". It chooses order_plan with "pid" over order_stroke with
     * "rid", and "cpid" over a route "crid" in the coupon query.
     */
    private boolean                      isPlan;
    /**
     * Order parameters, kept across payment attempts. Choosing a coupon puts "cid" here, and the
     * popup's bt_ok removes it, so any later order carries the last choice.
     */
    HashMap<String,String>orderMap =new HashMap<>();

    /**
     * Boarding and alighting locations returned by the address search screen. refreshPrice asks
     * for a quote only when both are non-empty.
     */
    private String sloc,tloc;
    private String start_adress_id;
    /**
     * Payment channel sheet, kept so it can be cancelled once the order reply has started a
     * payment.
     */
    private Dialog bottomDialog;
    private PopupWindow pw_coupon;
    /**
     * Last quoted unit price as text, "---" until a quote arrives. Coupon math starts from it, and
     * bt_ok restores it to tvMoney.
     */
    private String oldMoney ="---";
    /**
     * Seat count, 1 to 3, taken from the radio group. It multiplies the shown price and is sent as
     * "adult".
     */
    private int    people_num = 1;
    /**
     * Price text from the trip. It may be a single number or a "low-high" range.
     */
    private String money;

    private List<ReservationSouponBean> adapterList;
    private ReservationCouponAdapter myCouPonAdapter;
    /**
     * Quote query: line id, stop ids and day are set once in initEventAndData, and "sloc" and
     * "tloc" are overwritten on each refresh.
     */
    private HashMap<String, String> priceMap = new HashMap<>();
    private String start_code;
    private String end_code;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Quoted unit price, -1 until showPriceData runs. While it is -1, calcAmount works from the
     * trip's price text.
     */
    private double finalPrice = -1;
    /**
     * Created with the activity on the main thread, so Alipay results posted from the payment
     * thread are handled there.
     */
    private final MyHandler handler = new MyHandler(this);

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设定位置");
        Intent intent = getIntent();
        select_data = (TripPlanListBean) intent.getSerializableExtra("select_data");
        // Fixed product value that every coupon query carries.
        couponMap.put("prod", "Cjc");
        // The constant is compared first, so a null type counts as not a plan.
        if ("Plan".equals(select_data.getType())){
            isPlan =true;
        }else {
            isPlan =false;
        }
        day = intent.getStringExtra("day");
        start_adress = intent.getStringExtra("start_adress");
        end_address = intent.getStringExtra("end_address");
        end_address_id = intent.getStringExtra("end_address_id");
        start_adress_id = intent.getStringExtra("start_adress_id");
        // Quote parameters that do not change on this screen. Locations are added later by
        // refreshPrice.
        priceMap.put("lid",select_data.getLid());
        priceMap.put("sid",start_adress_id);
        priceMap.put("tid",end_address_id);
        priceMap.put("day",day);
        start_code = intent.getStringExtra("start_code");
        end_code= intent.getStringExtra("end_code");
        tvStartName.setText(start_adress);
        tvEndName.setText(end_address);
        // Shows the day followed by the departure and arrival times, e.g. "day  08:00 - 10:30".
        tvTime.setText(day + "  " + select_data.getDhm() + " - " + select_data.getPhm());
        money = select_data.getAp();
        tvMoney.setText(money);
        // Prefills the cached phone number, or leaves it empty if none is cached.
        etMob.setText(CacheUtil.getStringData("mob",""));
        // Every seat change recomputes the shown total from the current price source.
        rgSeat.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.rb_1){
                people_num=1;
            }else if (checkedId==R.id.rb_2){
                people_num=2;
            }else if (checkedId==R.id.rb_3){
                people_num=3;
            }
            calcAmount();
        });
    }

    /**
     * Shows the price times people_num. Before a quote, each bound of a range is multiplied and
     * rounded half up to two places, e.g. "30-45" with 2 seats shows "60.00 - 90.00". After a
     * quote, finalPrice is multiplied with no rescale.
     */
    private void calcAmount() {
        if (finalPrice == -1){
            if (money.contains("-")) {
                String[] split = money.split("-");
                BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(split[0]));
                BigDecimal bigDecimal2 = BigDecimal.valueOf(Double.parseDouble(split[1]));
                tvMoney.setText(bigDecimal.multiply(BigDecimal.valueOf(people_num)).setScale(2,BigDecimal.ROUND_HALF_UP).toString() +" - "+bigDecimal2.multiply(BigDecimal.valueOf(people_num)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }else {
                // Single-price case, e.g. "25" with 3 seats shows "75.00".
                BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(money));
                tvMoney.setText(bigDecimal.multiply(BigDecimal.valueOf(people_num)).setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            }
        }else {
            BigDecimal bigDecimal = BigDecimal.valueOf(finalPrice);
            tvMoney.setText(bigDecimal.multiply(BigDecimal.valueOf(people_num)).toString());
        }
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 获取实时报价
     * @param priceBean
     */
    @Override
    public void showPriceData(PriceBean priceBean) {
        // The display uses the raw quote times seats, e.g. ap "25.5" with 2 seats shows "51.0".
        // finalPrice and oldMoney keep the unit price rounded by NumberFormatUtils.rounds, not the
        // seat total.
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(priceBean.getAp()));
        finalPrice = NumberFormatUtils.rounds(Double.parseDouble(priceBean.getAp()));
        tvMoney.setText(bigDecimal.multiply(BigDecimal.valueOf(people_num)).toString()  );
        oldMoney = finalPrice +"";
    }

    @Override
    public void showSuccessData(List<String> resultsBeanList, long total) {

    }

    @Override
    public void showErrorData(String msg) {

    }

    @Override
    public void showSuccessOrderPlanData(OrderPlayBean orderPlayBean) {
        OrderPlayBean.AlipayBean alipay = orderPlayBean.getAlipay();
        OrderPlayBean.WxpayBean wxpay = orderPlayBean.getWxpay();
        // WeChat is tried first, so if the reply holds both payment blocks, Alipay is not started.
        if (wxpay != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            // 把appid注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Every request field is copied from the server's signed reply, and no field is
            // computed locally.
            PayReq req = new PayReq();
            req.appId = wxpay.getAppid();
            req.partnerId = wxpay.getPartnerid();
            req.prepayId = wxpay.getPrepayid();
            req.packageValue = wxpay.getPackageX();
            req.nonceStr = wxpay.getNoncestr();
            req.timeStamp = wxpay.getTimestamp();
            req.sign = wxpay.getSign();
            api.sendReq(req);
        }
        else if (alipay != null) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user finishes in the Alipay SDK. Its second argument
                    // asks the SDK to show its loading UI.
                    PayTask alipay = new PayTask(LineConfigActivity.this);
                    Map<String, String> result = alipay.payV2(orderPlayBean.getAlipay().getInfo(), true);
                    // The result map is handed to the main-thread handler under SDK_PAY_FLAG.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        // Closes the channel sheet whichever payment was started.
        if (bottomDialog!=null&&bottomDialog.isShowing()) {
            bottomDialog.cancel();
        }
    }

    @Override
    public void showSuccessOrderStrokeData(OrderPlayBean bean) {

    }

    @Override
    public void showErrorOrderPlanData(String msg) {

    }

    @Override
    public void showErrorOrderStrokeData(String msg) {

    }

    @Override
    public void showSuccessOrderCouponList(List<ReservationSouponBean> couponListBean, long total) {
        // The coupon popup opens only for a non-empty list. Otherwise only a toast is shown.
        if (couponListBean != null && couponListBean.size() > 0) {
            showCouPonDialog(couponListBean);
        } else {
            ToastUtil.showToast("暂没有优惠券");
        }
    }

    /**
     * Holds the activity weakly, so a late payment result does not keep a closed screen alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LineConfigActivity> mActivity;

        public MyHandler(LineConfigActivity activity) {
            mActivity = new WeakReference<LineConfigActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // May be null if the activity has been collected while payment ran.
            LineConfigActivity activity = mActivity.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                    } else {
                        ToastUtil.showToast("支付失败");
                    }
                    // The success or failure toast shows either way, but navigation needs a live
                    // activity.
                    if (activity == null) {
                        break;
                    }
                    // Both outcomes return to MainActivity with "Refresh" set and close this
                    // screen.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("Refresh", true);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_lineconfig;
    }


    @OnClick({R.id.ll_back, R.id.tv_address_start, R.id.tv_address_end,R.id.tv_add_des,R.id.ll_coupon, R.id.bt_add, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Coupons need the same checks as booking: both points chosen and a phone number that
            // passes RegexpKit.verifyMobile.
            case R.id.ll_coupon:
                //获取优惠券
                if (TextUtils.isEmpty(tvAddressStart.getText().toString().trim())) {
                    ToastUtil.showToast("请选择上车位置");
                    return;
                }
                if (TextUtils.isEmpty(tvAddressEnd.getText().toString().trim())) {
                    ToastUtil.showToast("请选择下车位置");
                    return;
                }
                String mob = etMob.getText().toString().trim();
                if (TextUtils.isEmpty(mob)){
                    ToastUtil.showToast("请填写手机号");
                    return;
                }
                if(!RegexpKit.verifyMobile(mob)){
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                    return;
                }

                // Stop ids come from priceMap. For a plan trip "crid" keeps the alighting id and
                // "cpid" is added; otherwise "crid" is replaced by the route id.
                couponMap.put("scode", priceMap.get("sid"));
                couponMap.put("tcode", priceMap.get("tid"));
                couponMap.put("crid", priceMap.get("tid"));
                // The departure is sent as the day plus the trip's departure time.
                couponMap.put("depart", day + " " + select_data.getDhm());
                if (isPlan){
                    couponMap.put("cpid", select_data.getPid());
                }else {
                    couponMap.put("crid", select_data.getRid());
                }
                mPresenter.getOrderCouponList(couponMap);
                break;
            case R.id.tv_address_start:
                // Opens the address search for the boarding point. Its result returns to
                // onActivityResult under isUpCode.
                Intent startIntent = new Intent(this, SearchAdressActivity.class);
                startIntent.putExtra("isUp",true);
                startIntent.putExtra("sid", start_adress_id);
                startIntent.putExtra("end_code", end_code);
                startIntent.putExtra("start_code", start_code);
                startIntent.putExtra("end_address", start_adress);
                startIntent.putExtra("lid", select_data.getLid());
                startActivityForResult(startIntent,isUpCode);
                break;
            case R.id.tv_add_des:
                Intent intent1 = new Intent(this, RemarksActivity.class);
                startActivityForResult(intent1,isRemarks);
                break;
            case R.id.tv_address_end:
                // Opens the address search for the alighting point. Its result returns under
                // isDownCode.
                Intent endIntent = new Intent(this, SearchAdressActivity.class);
                endIntent.putExtra("sid",  end_address_id);
                endIntent.putExtra("end_code", end_code);
                endIntent.putExtra("start_code", start_code);
                endIntent.putExtra("end_address", end_address);
                endIntent.putExtra("lid", select_data.getLid());
                startActivityForResult(endIntent,isDownCode);
                break;
            case R.id.bt_add:
                if (TextUtils.isEmpty(tvAddressStart.getText().toString().trim())) {
                    ToastUtil.showToast("请选择上车位置");
                    return;
                }
                if (TextUtils.isEmpty(tvAddressEnd.getText().toString().trim())) {
                    ToastUtil.showToast("请选择下车位置");
                    return;
                }
                String mobs = etMob.getText().toString().trim();
                if (TextUtils.isEmpty(mobs)){
                    ToastUtil.showToast("请填写手机号");
                    return;
                }
                if(!RegexpKit.verifyMobile(mobs)){
                    ToastUtil.showToast("请填写正确的手机号");
                    etMob.requestFocus();
                    return;
                }
                // The sheet shows whatever tvMoney holds, whether a range, a seat total or a
                // coupon-reduced amount.
                String amt = tvMoney.getText().toString().trim();
                bottomDialog = new Dialog(this, R.style.BottomDialog);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_paydf,null);
                TextView tv_amt = dialogView.findViewById(R.id.tv_amt);
                tv_amt.setText(amt);
                dialogView.findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPaydf("ALIPAY");
                    }
                });
                dialogView.findViewById(R.id.ll_wxpay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WeChat is offered only when its package is installed. Otherwise only a
                        // toast is shown.
                        boolean wechatInstall = SMSUtil.isAppInstalled(LineConfigActivity.this, "com.tencent.mm");
                        if (wechatInstall){
                            showPaydf("WXPAY");
                        }else {
                            ToastUtil.showToast("请安装微信...");
                        }
                    }
                });


                bottomDialog.setContentView(dialogView);
                Window window = bottomDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                bottomDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                // A tap outside cancels the sheet, and the cancel listener takes no action.
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.show();
                break;
        }
    }

    /**
     * Fills orderMap with the channel, phone, stop ids, names and locations, the remark, "adult"
     * set to the seat count, and zero children and items. Plan trips add the plan id, departure
     * time and back flag. An earlier "cid" stays in the map.
     */
    private void showPaydf(String channel) {
        if (isPlan){
            orderMap.put("pid",select_data.getPid());
            orderMap.put("dhm",day + " " + select_data.getDhm());
            // The back flag goes as the text "true" or "false".
            orderMap.put("back",select_data.isBack()+"");
            orderMap.put("cnl",channel);
            orderMap.put("appid", "YOUR_WECHAT_APP_ID");
            orderMap.put("os", "PUserApp");
            orderMap.put("mob",etMob.getText().toString().trim());
            orderMap.put("sid",start_adress_id);
            orderMap.put("saddr",tvAddressStart.getText().toString().trim());
            orderMap.put("sloc",sloc);
            orderMap.put("tid",end_address_id);
            orderMap.put("taddr",tvAddressEnd.getText().toString().trim());
            orderMap.put("tloc",tloc);
            orderMap.put("memo",tvAddDes.getText().toString().trim());

            orderMap.put("adult",people_num+"");
            orderMap.put("child","0");
            orderMap.put("thing","0");
            mPresenter.order_plan(orderMap);
        }else {
            orderMap.put("rid",select_data.getRid());
            orderMap.put("cnl",channel);
            orderMap.put("os", "PUserApp");
            orderMap.put("appid", "YOUR_WECHAT_APP_ID");
            orderMap.put("mob",etMob.getText().toString().trim());
            orderMap.put("sid",start_adress_id);
            orderMap.put("saddr",tvAddressStart.getText().toString().trim());
            orderMap.put("sloc",sloc);
            orderMap.put("tid",end_address_id);
            orderMap.put("taddr",tvAddressEnd.getText().toString().trim());
            orderMap.put("tloc",tloc);
            orderMap.put("memo",tvAddDes.getText().toString().trim());

            orderMap.put("adult",people_num+"");
            orderMap.put("child","0");
            orderMap.put("thing","0");
            mPresenter.order_stroke(orderMap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the extras are read only on RESULT_OK.
        if (resultCode!=RESULT_OK){return;}
        // Each return stores its location and name, then tries for a quote, which succeeds once
        // the other point is also set.
        if (requestCode==isUpCode){
            sloc = data.getStringExtra("loc");
            String name = data.getStringExtra("name");
            tvAddressStart.setText(name);

            refreshPrice();
        }
        if (requestCode==isDownCode){
            tloc = data.getStringExtra("loc");
            String name = data.getStringExtra("name");
            tvAddressEnd.setText(name);
            refreshPrice();
        }
        // The remark screen returns its text under "name".
        if (requestCode==isRemarks){
            String name = data.getStringExtra("name");
            tvAddDes.setText(name);
        }
    }

    /**
     * 获取实时报价
     */
    private void refreshPrice() {
        // With only one point chosen, no quote is requested and the trip price stays shown.
        if (TextUtils.isEmpty(tloc) || TextUtils.isEmpty(sloc)){
            return;
        }
        priceMap.put("tloc",tloc);
        priceMap.put("sloc",sloc);
        mPresenter.getPrice(priceMap);
    }

    /**
     * Distinct request codes let onActivityResult tell the boarding, alighting and remark screens
     * apart.
     */
    private final int isUpCode =123;
    private final int isDownCode =124;
    private final int isRemarks  =125;

    private void showCouPonDialog(List<ReservationSouponBean> couponListBean) {
        //获取屏幕高度
        View view = View.inflate(this, R.layout.dialog_coupon_select, null);
        DisplayMetrics dm=getResources().getDisplayMetrics();
        // The popup takes 70% of the screen height, e.g. 2400 px gives 1680.
        double heightPixels = dm.heightPixels*0.7;
        pw_coupon = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) heightPixels, true);
        pw_coupon.setFocusable(true);
        pw_coupon.setOutsideTouchable(true);
        pw_coupon.setBackgroundDrawable(new ColorDrawable(0));
        pw_coupon.setAnimationStyle(R.style.BottomDialog_Animation);
        // Dims the window to 0.4 while the popup shows; the dismiss listener sets it back to 1.
        chageWindown(0.4f);
        pw_coupon.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        coupon_recyc = view.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        coupon_recyc.setLayoutManager(llm);
        // The base is the quoted unit price. Before any quote it stays 0, so the filter below
        // keeps no coupon.
        double myMoney =0.00;
        if (!oldMoney.equals("---")){
            try {
                myMoney = Double.parseDouble(oldMoney);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        adapterList = new ArrayList<>();


        // Keeps only coupons whose minimum is at most the base and marks them usable, e.g. base 50
        // keeps a coupon with min 30 and drops one with min 60.
        if (myMoney>0){
            for (ReservationSouponBean reservationSouponBean : couponListBean) {
                ReservationSouponBean.TmplBean tmplBean = reservationSouponBean.getTmpl();
                if (myMoney >= Double.parseDouble(tmplBean.getMin())){
                    reservationSouponBean.setUsered(true);
                    adapterList.add(reservationSouponBean);
                }
            }
        }
        // Sorts usable coupons to the top. List sort is stable, so server order holds within each
        // group.
        adapterList.sort(Comparator.comparing(ReservationSouponBean::isUsered).reversed());
        myCouPonAdapter = new ReservationCouponAdapter(R.layout.dialog_reser_couponlist, adapterList);
        coupon_recyc.setAdapter(myCouPonAdapter);
        // Copies the base into a final variable so the click listener can use it.
        double finalMyMoney = myMoney;
        myCouPonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ReservationSouponBean reservationSouponBean = adapterList.get(position);
                boolean usered = reservationSouponBean.isUsered();
                // A coupon not marked usable shows a toast and changes nothing.
                if (!usered) {
                    ToastUtil.showToast("此优惠券不可使用");
                    return;
                }
                adapterList.get(position).setChecked(true);
                myCouPonAdapter.notifyDataSetChanged();
                pw_coupon.dismiss();
                ReservationSouponBean.TmplBean tmpl = reservationSouponBean.getTmpl();
                // For a rate coupon, v is the amount left to pay and base minus v is the discount,
                // capped at max when max is above 0. E.g. base 100, rate 0.8, max 10: the discount
                // of 20 exceeds 10, so 90 is shown; with max 0, 80 is shown.
                if (tmpl.getType().equals("Rate")){
                    //折扣
                    double v = finalMyMoney * Double.parseDouble(tmpl.getRate());
                    double maxMoney = Double.parseDouble(tmpl.getMax());
                    if (maxMoney >0 && finalMyMoney - v >maxMoney){
                        tvMoney.setText((finalMyMoney - maxMoney)+"");
                        tvCoupon.setText("优惠券抵扣" + maxMoney +"元");
                    }else if (maxMoney >0 && finalMyMoney - v ==maxMoney) {
                        tvMoney.setText((finalMyMoney - maxMoney)+"");
                        tvCoupon.setText("优惠券抵扣" + maxMoney + "元");
                    }else {
                        tvMoney.setText((v )+ "");
                        tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalMyMoney - v) + "元");
                    }
                }else {
                    //优惠现金
                    if (finalMyMoney <= Double.parseDouble(tmpl.getAmt())){
                        tvMoney.setText("0.01");
                        tvCoupon.setText("优惠券抵扣" + NumberFormatUtils.rounds(finalMyMoney) + "元");
                    }else {
                        tvMoney.setText("" + (finalMyMoney - Double.parseDouble(tmpl.getAmt())));
                        tvCoupon.setText("优惠券抵扣" + tmpl.getAmt() + "元");
                    }
                }
                // Records the coupon id for the next order built by showPaydf.
                orderMap.put("cid",reservationSouponBean.getId());
            }
        });

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the coupon: drops "cid", restores the quoted unit price and resets the
                // label.
                orderMap.remove("cid");
                tvMoney.setText(oldMoney);
                tvCoupon.setText("优惠券");
                pw_coupon.dismiss();
            }
        });

        pw_coupon.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chageWindown(1);
            }
        });
    }

    /**
     * 设置窗口透明度
     *
     * @param f 透明度
     */
    private void chageWindown(float f) {
        // Sets the activity window's alpha. FLAG_DIM_BEHIND is added on every call, including the
        // restore to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }





}
