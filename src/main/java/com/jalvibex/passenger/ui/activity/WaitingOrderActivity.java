/*
 * Shows a waiting passenger order and a paged list of drivers heading the same way, with actions
 * to add a tip, cancel the order or invite a driver. Startup copies the order id from the intent
 * into four request maps, then refreshData asks the presenter for the order detail and the first
 * page of drivers. The presenter answers through the show callbacks, which fill the header,
 * rebuild or extend the list adapter, and keep the order values that are later handed to the
 * invite screen. Pull-to-refresh, load-more, a RefreshPassenger event and an OK result from the
 * invite screen all go back through refreshData. Each popup dims the window while it is open and
 * restores full opacity when it is dismissed.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.donkingliang.labels.LabelsView;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.view.promptview.PromptDialog;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.WaitingOrderActivityContract;
import com.jalvibex.passenger.presenter.activity.WaitingOrderActivityPresenter;
import com.jalvibex.passenger.ui.adapter.WaitingOrderActivityAdapater;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * orderMoney, peopleNum, isPaid, sourceLoc and targetLoc keep their defaults until the first
 * detail response arrives, so an invite opened before then carries those defaults.
 */
public class WaitingOrderActivity extends BaseActivity<WaitingOrderActivityPresenter> implements WaitingOrderActivityContract.View {


    @BindView(R.id.act_main)
    LinearLayout llActMain;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_caidan)
    ImageView ivCaidan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_thankfee)
    TextView tvThankfee;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.tv_setout_time)
    TextView tvSetoutTime;
    @BindView(R.id.tv_close_address_start)
    TextView tvCloseAddressStart;
    @BindView(R.id.tv_close_address_end)
    TextView tvCloseAddressEnd;
    @BindView(R.id.ll_unfold)
    LinearLayout llUnfold;
    @BindView(R.id.tv_thankfee_)
    TextView tvThankfee_;
    @BindView(R.id.iv_status)
    ImageView iv_status;

    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    /**
     * A new menu popup is built and stored here on each tap of the title-bar icon.
     */
    private PopupWindow mLeftPopuWindow;
    private PopupWindow pw_popu;
    private View popu_view;
    /**
     * Order id read from the intent extra "id". startup copies it into every request map.
     */
    private String id;
    private String sourceLoc;
    private String targetLoc;
    private WaitingOrderActivityAdapater myAdapter;
    private PromptDialog promptDialog;
    /**
     * Query for the driver list: oid, size and page, plus the time from the latest first-page
     * response.
     */
    private HashMap<String, String> searchMap = new HashMap<>();
    private HashMap<String, String> detaihMap = new HashMap<>();
    /**
     * Holds id and, per tip submission, "amt", which each later submission overwrites.
     */
    private HashMap<String, String> addmoneyMap = new HashMap<>();
    private HashMap vMob;
    private String orderMoney;
    private int peopleNum;
    private boolean isPaid = false;
    /**
     * Page size, sent as "size" and compared with each result's length to detect the last page.
     */
    private int pageNum = 10;
    /**
     * Last page actually loaded. It only advances in showSuccessNextPageData, never when a request
     * is sent.
     */
    private int page = 1;
    private PopupWindow pw_cancel;
    /**
     * Carries id plus "memo", which is set again on each confirmed cancel.
     */
    HashMap<String, String> cancelMap = new HashMap<>();

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_waitingorder;
    }

    @Override
    public void initEventAndData() {

        tvBaseTitle.setText("顺路司机");

        // Paired with unregister in onDestroy. onRefresh below is the subscriber method.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        setPullRefresher();

        // If the extra is absent, id is null and that null goes into all four maps.
        id = getIntent().getStringExtra("id");

        searchMap.put("oid", id);
        searchMap.put("size", pageNum + "");
        searchMap.put("page", "1");
        detaihMap.put("id", id);
        addmoneyMap.put("id", id);
        cancelMap.put("id", id);
        // Loads the detail and page 1 together.
        refreshData(true);

    }


    /**
     * Both tip buttons open the same popup. ll_unfold swaps the expanded and collapsed blocks,
     * showing whichever is hidden and switching the arrow icon to match.
     */
    @OnClick({R.id.ll_back, R.id.tv_base_right_iv, R.id.tv_thankfee, R.id.tv_thankfee_, R.id.ll_unfold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right_iv:

                showSelectAction();


                break;
            case R.id.tv_thankfee://加次感谢费
            case R.id.tv_thankfee_://加次感谢费
                showAddThankFee();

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
        }
    }


    /**
     * Builds a fresh dropdown each call and anchors it under the title-bar icon, shifted 100 px
     * left. Two entries are hidden, the message entry only shows a toast, and the cancel entry
     * opens the cancel popup.
     */
    private void showSelectAction() {
        View DialogView = LayoutInflater.from(this).inflate(R.layout.popu_shapview, null);
        mLeftPopuWindow = new PopupWindow(DialogView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        mLeftPopuWindow.setFocusable(true);
        //设置点击外部可以消失
        mLeftPopuWindow.setOutsideTouchable(true);
        //设置背景
        mLeftPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置 popupWindows消失监听
        mLeftPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                chageWindown(1f);
            }
        });

        DialogView.findViewById(R.id.ll_my_message).setOnClickListener(view -> {
            ToastUtil.showToast("敬请期待");
            mLeftPopuWindow.dismiss();
        });
        DialogView.findViewById(R.id.ll_fix_time).setVisibility(View.GONE);
        DialogView.findViewById(R.id.ll_fix_time).setOnClickListener(view -> {
            ToastUtil.showToast("敬请期待");
            mLeftPopuWindow.dismiss();
        });

        DialogView.findViewById(R.id.ll_update_).setVisibility(View.GONE);
        DialogView.findViewById(R.id.ll_update_).setOnClickListener(view -> {
            ToastUtil.showToast("敬请期待");
            mLeftPopuWindow.dismiss();
        });

        DialogView.findViewById(R.id.ll_cancle_order).setOnClickListener(view -> {
            // Dismissing first lets the dismiss listener restore alpha 1 before showCancelPopu
            // dims to 0.4. In the reverse order the restore would undo the new dim.
            mLeftPopuWindow.dismiss();
            showCancelPopu();
        });

        //设置位置
        mLeftPopuWindow.showAsDropDown(tvBaseRightIv, -100, 0);
        //设置屏幕透明度
        chageWindown(0.8f);
    }

    /**
     * 加次处理感谢费
     */
    private void showAddThankFee() {
        // Inflates a new bottom sheet on every call. Opening it sets window alpha to 0.4, and its
        // dismiss listener sets it back to 1.
        popu_view = View.inflate(this, R.layout.dialog_thankfee_select, null);
        //从底部弹出，宽度填满，背景设置成透明
        pw_popu = new PopupWindow(popu_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw_popu.setFocusable(true);
        pw_popu.setOutsideTouchable(true);
        //设置点击外部时取消按钮
        pw_popu.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pw_popu.setAnimationStyle(R.style.BottomDialog_Animation);
        chageWindown(0.4f);
        pw_popu.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);


        Button btn_ok = popu_view.findViewById(R.id.bt_ok);
        LabelsView labels = popu_view.findViewById(R.id.labels);
        LinearLayout editmoney = popu_view.findViewById(R.id.ll_editmoney);
        // The first three labels are an amount followed by one suffix character, which the OK
        // handler strips. The fourth label opens the custom amount field.
        ArrayList<String> list = new ArrayList<>();
        list.add("5元");
        list.add("10元");
        list.add("15元");
        list.add("其他");

        EditText etMoney = popu_view.findViewById(R.id.et_money);
        labels.setLabels(list);

        // Picking the fourth label shows the amount field. Any other label clears the field and
        // hides it, and the OK handler then reads only the label.
        labels.setOnLabelClickListener((view, data, position) -> {
            if (view.getText().toString().equals("其他")) {
                editmoney.setVisibility(View.VISIBLE);
            } else {
                etMoney.setText("");
                editmoney.setVisibility(View.GONE);
            }
        });
        popu_view.findViewById(R.id.iv_cancel).setOnClickListener(view -> pw_popu.dismiss());
        pw_popu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                chageWindown(1f);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String moeny = etMoney.getText().toString().trim();
                List<String> list = labels.getSelectLabelDatas();
                // The popup closes before the checks below, so after a rejected entry the user
                // must open it again.
                pw_popu.dismiss();
                int visible = editmoney.getVisibility();
                // Rejects two cases: no label selected while the field is hidden, or the field
                // shown but blank.
                if ((visible == View.GONE && list.size() <= 0) || (visible == View.VISIBLE && TextUtils.isEmpty(moeny))) {
                    ToastUtil.showToast("请选择添加的感谢费");
                    return;
                }

                // The field only appears through the fourth label, so a selected label is also
                // required in the custom-amount case.
                if (list.size() > 0) {
                    if (visible == View.GONE) {
                        //标签形如"5元"/"10元"，去掉末尾的"元"
                        if (list.get(0).length() == 2) {
                            // For example, "5元" has length 2 and gives "5". A three-character
                            // label such as "15元" takes the else branch and gives "15".
                            addmoneyMap.put("amt", list.get(0).substring(0, 1));
                        } else {
                            addmoneyMap.put("amt", list.get(0).substring(0, 2));
                        }

                    } else {
                        // The typed text is sent as it is, with no numeric check here.
                        addmoneyMap.put("amt", moeny);
                    }
                } else {
                    ToastUtil.showToast("请选择添加的感谢费");
                    return;
                }
                MobclickAgent.onEvent(WaitingOrderActivity.this, "ItinerarySubmitPage_click_tip");
                // On success, showSuccessAddMoneyData reloads the detail so the header shows the
                // new tip total.
                mPresenter.getSFaddMoney(addmoneyMap);
            }
        });
    }


    /**
     * Sets the alpha of the whole activity window. 1f means fully opaque. FLAG_DIM_BEHIND is added
     * on every call and never cleared here.
     */
    private void chageWindown(float alpha) {
        //设置屏幕透明度
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public void showSuccessData(List<SFNearbyBean> bean, long time) {
        // Stores the server time in the query, so later page requests carry the time from the
        // first page they continue.
        searchMap.put("time", time + "");
        if (bean != null) {
            // Fewer items than pageNum marks the last page. For example, 7 of 10 turns off
            // load-more. A null list leaves the flag unchanged.
            if (bean.size() < pageNum) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }

        // Every first-page response replaces the adapter, which drops any pages appended earlier.
        // It is given whatever locations are known at this moment.
        myAdapter = new WaitingOrderActivityAdapater(R.layout.activity_adapter_waiting, bean, sourceLoc, targetLoc);
        recyclerView.setAdapter(myAdapter);
        myAdapter.addChildClickViewIds(R.id.bt_invite);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.bt_invite) {
                    // Passes order values from the latest detail response. Request code 101 is
                    // matched in onActivityResult.
                    Intent intent = new Intent(WaitingOrderActivity.this, MapPassengerInviteActivity.class);
                    intent.putExtra("bean", (Serializable) bean.get(position));
                    intent.putExtra("oid", id);
                    intent.putExtra("orderMoney", orderMoney);
                    intent.putExtra("peopleNum", peopleNum);
                    intent.putExtra("isPaid", isPaid);
                    intent.putExtra("sourceLoc", sourceLoc);
                    intent.putExtra("targetLoc", targetLoc);
                    startActivityForResult(intent, 101);
                }
            }
        });
        // Null and zero-length results both get the empty view.
        if (bean == null || bean.size() <= 0) {
            AdapterUtils.showEmptyView(myAdapter, WaitingOrderActivity.this, recyclerView, "暂无顺路行程");
        }
    }

    /**
     * 下一页数据
     *
     * @param list
     * @param time
     */
    @Override
    public void showSuccessNextPageData(List<SFNearbyBean> list, long time) {
        // If no first page has arrived yet, next-page results are dropped and page does not
        // advance.
        if (myAdapter != null && list != null) {
            page += 1;
            // For example, 10 results keep load-more on, and 4 results end it.
            if (list.size() < pageNum) {
                refreshLayout.setNoMoreData(true);
            }
            myAdapter.addData(list);
        }

    }

    /**
     * 订单详情
     *
     * @param bean
     */
    @Override
    public void showSuccessOrderDetailData(OrderDetailBean bean) {
        // gamt stays 0.0 when blank. Non-numeric text makes parseDouble throw.
        double gamt = 0.0;
        if (!TextUtils.isEmpty(bean.getGamt())) {
            gamt = Double.parseDouble(bean.getGamt());
        }
        boolean alone = bean.isAlone();
        orderMoney = bean.getPamt();
        isPaid = bean.isPaid();
        sourceLoc = bean.getSource().getLoc();
        targetLoc = bean.getTarget().getLoc();
        // The detail and the first page are requested back to back, so they can arrive in either
        // order. An existing adapter gets the locations here, and a later adapter gets them
        // through its constructor.
        if (myAdapter != null) myAdapter.setloc(sourceLoc, targetLoc);
        // Tip buttons appear only for unpaid orders.
        if (isPaid) {
            tvThankfee_.setVisibility(View.GONE);
            tvThankfee.setVisibility(View.GONE);
        } else {
            tvThankfee_.setVisibility(View.VISIBLE);
            tvThankfee.setVisibility(View.VISIBLE);
        }
        // For example, 2 adults and 1 child give 3.
        peopleNum = bean.getAdult() + bean.getChild();
        // The tip part of the text appears only when gamt is positive.
        if (gamt > 0) {
            tvDes.setText(peopleNum + "人 · " + bean.getPamt() + "元 (含感谢费" + gamt + "元)" + (alone ? " · " + "独享" : " · " + "愿拼座"));
        } else {
            tvDes.setText(peopleNum + "人 · " + bean.getPamt() + "元" + (alone ? " · " + "独享" : " · " + "愿拼座"));
        }

        // ftime and ltime are in seconds, so they are scaled to milliseconds. The start shows the
        // full date and time, and the end shows only hour and minute.
        tvSetoutTime.setText(DateFormatUtils.long2Str(bean.getFtime() * 1000L, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str(bean.getLtime() * 1000L, "HH:mm"));
        tvAddressStart.setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr());
        tvAddressEnd.setText(bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        // The collapsed block repeats the same addresses as the expanded one.
        tvCloseAddressStart.setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr());
        tvCloseAddressEnd.setText(bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());


    }

    @Override
    public void showSuccessCancelOrderData(String bean) {
        // This activity is itself a subscriber to this event, so its onRefresh may also run before
        // finish takes effect.
        EventBus.getDefault().post(new Event.RefreshPassenger());
        finish();
    }

    @Override
    public void showSuccessAddMoneyData(String bean) {
        // Reloads only the detail, not the driver list.
        mPresenter.getOrderDetail(detaihMap);
    }

    @Override
    public void showErrorData(String bean) {
        if (bean != null) {
            // Only this exact message closes the screen. Any other error text is ignored here.
            if (bean.equals("订单已接单")) {
                finish();
            }
        }
    }

    @Override
    public void showSucessVmobData(VmobBean bean) {
        // Dials the number from the response.
        CommonUtils.callPhone(WaitingOrderActivity.this, bean.getMob());
    }

    /*
     * 取消订单弹窗
     * */

    private void showCancelPopu() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Popup width is 90% of the screen. For example, 1080 px gives 972.
        int screenwidth = (int) (dm.widthPixels * 0.9);
        View popupView = View.inflate(this, R.layout.popu_cancel, null);
        pw_cancel = new PopupWindow(popupView, screenwidth, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pw_cancel.setFocusable(true);
        pw_cancel.setOutsideTouchable(true);
        pw_cancel.setBackgroundDrawable(new BitmapDrawable());
        pw_cancel.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Restored to 1 by the dismiss listener set below.
        chageWindown(0.4f);
        LabelsView labels = popupView.findViewById(R.id.labels);
        ArrayList<String> list = new ArrayList<>();
        list.add("已经出发");
        list.add("价格高");
        list.add("座位少");
        list.add("车主爽约");

        labels.setLabels(list);

        pw_cancel.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置屏幕透明度
                chageWindown(1f);
            }
        });
        EditText etMark = popupView.findViewById(R.id.et_emarks);
        popupView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw_cancel.dismiss();
            }
        });
        popupView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> data = labels.getSelectLabelDatas();
                String remark = etMark.getText().toString().trim();
                // Builds the memo from the selected labels joined by commas, followed by the typed
                // text. For example, labels A and B with text "late" give "A,B,late".
                if (data.size() > 0) {
                    String xuanzhong = String.join(",", data);
                    if (!TextUtils.isEmpty(remark)) {
                        remark = xuanzhong + "," + remark;
                    } else {
                        remark = xuanzhong;
                    }
                }

                // Fails only when no label is chosen and the text is blank. The popup stays open
                // in that case.
                if (TextUtils.isEmpty(remark)) {
                    ToastUtil.showToast("原因描述不能为空！");
                    return;
                }

                cancelMap.put("memo", remark);
                // On success, showSuccessCancelOrderData posts the refresh event and closes the
                // screen.
                mPresenter.getSFOrderCancel(cancelMap);
                pw_cancel.dismiss();
            }
        });


    }


    /**
     * Both animations end after 1000 ms, whatever the response time. Only the page callbacks
     * change the no-more-data state.
     */
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshData(false);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void refreshData(boolean isRefresh) {
        // A refresh resets to page 1 and reloads the detail too. Load-more asks for the next page
        // and advances page only once that page arrives.
        if (isRefresh) {
            mPresenter.getOrderDetail(detaihMap);
            page = 1;
            searchMap.put("page", page + "");
            mPresenter.getSFNearby(searchMap);

        } else {
            // For example, with page at 1 this asks for "2". If that response never arrives, page
            // stays 1 and the next load-more asks for 2 again.
            searchMap.put("page", (page + 1) + "");
            mPresenter.getSFNearbyNextPage(searchMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshPassenger w) {
        // Runs on the main thread for events posted elsewhere, and for the one this activity posts
        // after a cancel.
        refreshData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled or failed invite leaves the list as it is.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {

            // Matches the request code used when opening the invite screen.
            case 101: {
                refreshData(true);
                break;
            }
        }
    }
}
