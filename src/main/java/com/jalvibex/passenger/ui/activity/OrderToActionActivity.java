/*
 * Shows a drafted trip taken from the launching Intent, lists nearby trips page by page, and
 * offers ZX routes with a price for the seat count. initEventAndData reads the extras into
 * orderMap and the address fields and builds both query maps. It then asks the presenter for ZX
 * routes and starts an auto refresh, and the presenter answers through the show* callbacks.
 * refreshData, showErrorData and the two list callbacks share page and searchMap, so they must
 * stay in step. onClick toggles the detail panels, or forwards orderMap with "sfcp" added to
 * ZXOrderOkActivity or ReservationActivity.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.bean.ZXRoutesBean;
import com.jalvibex.passenger.contract.OrderToActionActivityContract;
import com.jalvibex.passenger.presenter.activity.OrderToActionActivityPresenter;
import com.jalvibex.passenger.ui.adapter.MyYuYueActivityAdapater;
import com.jalvibex.passenger.ui.adapter.ZXListAdapter;
import com.jalvibex.passenger.ui.view.GridAverageGapItemDecoration;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OrderToActionActivity extends BaseActivity<OrderToActionActivityPresenter> implements OrderToActionActivityContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_time_des)
    TextView tvTimeDes;
    @BindView(R.id.ll_open_detail)
    LinearLayout llOpenDetail;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.ll_show_detail)
    LinearLayout llShowDetail;
    @BindView(R.id.tv_zx_name_star)
    TextView tvZxNameStar;
    @BindView(R.id.tv_zx_name_end)
    TextView tvZxNameEnd;
    @BindView(R.id.tv_way_name)
    TextView tvWayName;
    @BindView(R.id.tv_zx_money)
    TextView tvZxMoney;
    @BindView(R.id.ll_zx_open_detail)
    LinearLayout llZxOpenDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_zx_invite)
    Button btZxInvite;
    @BindView(R.id.ll_show_zhuanxian)
    LinearLayout llShowZhuanxian;
    @BindView(R.id.ll_show_zx_all)
    LinearLayout llShowZxAll;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.act_main)
    LinearLayout actMain;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.iv_detail_status)
    ImageView ivDetailStatus;
    @BindView(R.id.tv_zx_detail_status)
    TextView tvZXDetailStatus;
    @BindView(R.id.iv_zx_detail_status)
    ImageView ivZXDetailStatus;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Draft order read from the "orderMap" extra. This class reads ftime, adult, scode, tcode,
     * sloc and tloc from it, and writes "sfcp" just before forwarding it to the next screen.
     */
    private HashMap<String, String> orderMap;
    private String tvAddressS;
    private String tvAddressE;
    /**
     * Seat count parsed from orderMap "adult". Every displayed ZX price is a per-person amount
     * multiplied by this value.
     */
    private int adult;
    private String sfMoney;
    private MyYuYueActivityAdapater myAdapter;

    /**
     * Page size. It is sent as "size" and compared with each returned list's size to decide
     * whether more pages exist.
     */
    private int pageNum = 10;
    /**
     * One-based page number. refreshData resets it to 1 or advances it before a request, and
     * showErrorData steps it back after a failure.
     */
    private int page = 1;
    /**
     * Query for nearby trips, reused across pages. The "time" value stored from the first-page
     * response is therefore sent with every later page.
     */
    private HashMap<String, String> searchMap=new HashMap<>();
    private HashMap<String, String> getZXRoutesMap = new HashMap<>();

    private ZXListAdapter zxListAdapter;
    /**
     * Backing list shared with myAdapter, and the child-click handler indexes into it by position.
     * It is cleared and refilled but never reassigned.
     */
    final List<SFNearbyBean> showDataList=new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_order_toaction;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("我的预约");
        orderMap = (HashMap<String, String>) getIntent().getSerializableExtra("orderMap");
        tvAddressS = getIntent().getStringExtra("tvAddressStart");
        tvAddressE = getIntent().getStringExtra("tvAddressEnd");
        // Builds the header from two map values, e.g. ftime "08:00" and adult "2" give "08:00 出发
        // 2人".
        tvTimeDes.setText(orderMap.get("ftime") + " 出发 " + orderMap.get("adult") + "人");
        tvAddressStart.setText(tvAddressS);
        tvAddressEnd.setText(tvAddressE);
        adult = Integer.parseInt(orderMap.get("adult"));
        sfMoney=getIntent().getStringExtra("sfMoney");

        searchMap.put("size", pageNum + "");
        searchMap.put("page", 1 + "");
        searchMap.put("scode", orderMap.get("scode"));
        searchMap.put("tcode", orderMap.get("tcode"));


        //专线数据
        getZXRoutesMap.put("scode", orderMap.get("scode"));
        getZXRoutesMap.put("tcode", orderMap.get("tcode"));
        getZXRoutesMap.put("sloc", orderMap.get("sloc"));
        getZXRoutesMap.put("tloc", orderMap.get("tloc"));
        getZXRoutesMap.put("time", orderMap.get("ftime"));

        // The ZX route request is made once here, separately from the paged list. Its answer
        // arrives in showSuccessZXRoutesData.
        mPresenter.getZXRoutes(getZXRoutesMap);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewList.setLayoutManager(linearLayoutManager);

        myAdapter=new MyYuYueActivityAdapater(R.layout.activity_adapter_yuyue,showDataList, sfMoney, orderMap.get("sloc"), orderMap.get("tloc"));
        recyclerViewList.setAdapter(myAdapter);
        AdapterUtils.showMyEmptyView(this, myAdapter, recyclerViewList, "没有附近行程，请预约");
        // Both registered child ids, bt_invite and ll_temp, go to the same handler. It opens the
        // invite screen with the tapped trip plus the draft and both addresses.
        myAdapter.addChildClickViewIds(R.id.bt_invite, R.id.ll_temp);
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //去邀约
            Intent intent = new Intent(OrderToActionActivity.this, YuYueMapPassengerInviteActivity.class);
            intent.putExtra("bean", showDataList.get(position));
            intent.putExtra("orderMap", orderMap);
            intent.putExtra("start_address", tvAddressS);
            intent.putExtra("end_address", tvAddressE);
            startActivity(intent);
        });


        setPullRefresher();
        // autoRefresh fires the OnRefreshListener installed just above, which calls
        // refreshData(true) and so loads page 1. The listeners must therefore be set before this
        // call.
        refreshLayout.autoRefresh();
    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshData(false);
            }
        });
    }


    /**
     * A refresh resets to page 1 and calls getSFNearby, and a load-more advances the page and
     * calls getSFNearbyNextPage. For example, after two pages page is 2. A load-more sets it to 3,
     * and if that request fails showErrorData returns it to 2 so the next attempt repeats page 3.
     */
    private void refreshData(boolean isRefresh) {

        if (isRefresh) {
            page = 1;
            searchMap.put("page", page + "");
            mPresenter.getSFNearby(searchMap);
        } else {
            page += 1;
            searchMap.put("page", page + "");
            mPresenter.getSFNearbyNextPage(searchMap);
        }
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(SuccessBean result) {

    }

    @Override
    public void showSuccessZXRoutesData(ZXRoutesBean data) {
    ZXRoutesBean.DataBean dataBean = data.getData();
    List<ZXRoutesBean.DatasBean> datasBeans = data.getDatas();


    // The whole ZX section stays hidden unless the response has a data object, a non-empty datas
    // list and at least one entry in ss.
    if (dataBean==null||datasBeans==null||datasBeans.size()<=0||dataBean.getSs().size()<=0){
        llShowZxAll.setVisibility(View.GONE);
        return;
    }
        llShowZxAll.setVisibility(View.VISIBLE);
    //拼接数据，显示专线费用
    List<String> ss = dataBean.getSs();
    List<String> ts = dataBean.getTs();
    List<String> stringList = new ArrayList<>();
    stringList.addAll(ss);
    stringList.addAll(ts);
    // Joins the ss entries, then the ts entries, with "、". For example, ss [A, B] and ts [C] give
    // "(途径A、B、C)".
    String join = StringUtils.join(stringList, "、");
    tvWayName.setText("(途径"+join+")");

    // The initial price is the route's amt times adult, e.g. "35" with 2 adults gives 70.0 before
    // getPrice formats it.
    tvZxMoney.setText(com.braritix.msrlib.utils.StringUtils.getPrice(Double.valueOf(dataBean.getAmt())*adult));
    // Keeps the part before the first "·". An address without "·" is shown whole, and the catch
    // handles a null address by showing it as it is.
    try {
        tvZxNameStar.setText(tvAddressS.split("·")[0]);
        tvZxNameEnd.setText(tvAddressE.split("·")[0]);
    } catch (Exception e) {
        tvZxNameStar.setText(tvAddressS);
        tvZxNameEnd.setText(tvAddressE);
    }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        zxListAdapter = new ZXListAdapter(R.layout.item_zx_list, datasBeans);

        recyclerView.addItemDecoration(new GridAverageGapItemDecoration(20, 4, 5));
    recyclerView.setAdapter(zxListAdapter);

    zxListAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Only one schedule can be selected: all flags are cleared, then the tapped one is
            // set. The price is recomputed from that item's ap times adult, and the adapter is
            // redrawn to show the new selection.
            datasBeans.forEach(bean -> bean.setSelect(false));
            datasBeans.get(position).setSelect(true);
            tvZxMoney.setText(com.braritix.msrlib.utils.StringUtils.getPrice(Double.parseDouble(datasBeans.get(position).getAp())*adult));
            if (zxListAdapter!=null){
                zxListAdapter.notifyDataSetChanged();
            }
        }
    });

    }

    @Override
    public void showSuccessSFMoneyData(SFOrderMoneyBean data) {

    }

    @Override
    public void showErrorData(String msg) {
        // Steps back only after a load-more, so the next load-more asks for the same page again. A
        // refresh always uses page 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showSuccessOrderCouponList(List<ReservationSouponBean> data, long time) {

    }

    @Override
    public void showSuccessSFNearbyData(List<SFNearbyBean> data, long time) {
        // Ends the pull-to-refresh animation after a 100 ms delay.
        refreshLayout.finishRefresh(100);
        // Stores the server's time in the query, and the next-page requests send it with them.
        searchMap.put("time", time + "");

        // Cleared before the null check, so a null response leaves the list empty and shows the
        // empty view.
        showDataList.clear();

        if (data != null) {
            // A short page ends paging: with pageNum 10, 7 items disable load-more. Exactly 10
            // items keep it enabled, even if the next page turns out empty.
            if (data.size() < pageNum) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            showDataList.addAll(data);
        }

        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showSuccessNextPageSFNearbyData(List<SFNearbyBean> data, long searchTime) {
        // Uses the same rule as the first page: fewer than pageNum items disables load-more. New
        // items are appended through addData rather than replacing the list.
        refreshLayout.finishLoadMore(100);
        if (data.size() < pageNum) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        if (myAdapter != null) {
            myAdapter.addData(data);
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_open_detail, R.id.ll_zx_open_detail, R.id.btn_submit, R.id.bt_zx_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_open_detail:
                if (llShowDetail.getVisibility() == View.GONE) {
                    llShowDetail.setVisibility(View.VISIBLE);
                    tvDetailStatus.setText("收回订单详情");
                    ivDetailStatus.setImageDrawable(getDrawable(R.drawable.iv_up_66));
                } else {
                    llShowDetail.setVisibility(View.GONE);
                    tvDetailStatus.setText("查看详情");
                    ivDetailStatus.setImageDrawable(getDrawable(R.drawable.iv_down_66));
                }
                break;
            case R.id.ll_zx_open_detail:
                if (llShowZhuanxian.getVisibility() == View.GONE) {
                    llShowZhuanxian.setVisibility(View.VISIBLE);
                    tvZXDetailStatus.setText("收起");
                    ivZXDetailStatus.setImageDrawable(getDrawable(R.drawable.iv_up_66));
                } else {
                    llShowZhuanxian.setVisibility(View.GONE);
                    tvZXDetailStatus.setText("请选择用车时间");
                    ivZXDetailStatus.setImageDrawable(getDrawable(R.drawable.iv_down_66));
                }
                break;
            case R.id.bt_zx_invite:

                // Finds the schedule flagged by the ZX list's item click. With none selected it
                // shows a toast and stays on this screen.
                ZXRoutesBean.DatasBean selectData = zxListAdapter.getData().stream().filter(datasBean -> datasBean.isSelect()).findAny().orElse(null);
                if (selectData==null){
                    ToastUtil.showToast("请选择班次");
                    return;
                }
                //专线邀约
                Intent intentOrder = new Intent(this, ZXOrderOkActivity.class);
                try {
                    // Records sfMoney in the draft as text before the draft is forwarded.
                    orderMap.put("sfcp", sfMoney + "");
                    intentOrder.putExtra("start_address", tvAddressS);
                    intentOrder.putExtra("end_address", tvAddressE);
                    intentOrder.putExtra("orderMap", orderMap);
                    // Sends the price text currently on screen, which reflects the most recent
                    // schedule selection.
                    intentOrder.putExtra("orderMoney", tvZxMoney.getText().toString().trim());
                    intentOrder.putExtra("itemBean", selectData);
                } catch (Exception e) {
                    ToastUtil.showToast("位置解析错误，请重试");
                    finish();
                    break;
                }
                startActivity(intentOrder);
                break;
            case R.id.btn_submit:
                // Unlike the ZX path, this path returns RESULT_OK and closes this screen after
                // starting the reservation. If building the extras throws, for example because
                // putPlaces cannot parse a point, it shows a toast and closes without a result.
                Intent intentSF = new Intent(this, ReservationActivity.class);
                try {
                    orderMap.put("sfcp", sfMoney + "");
                    intentSF.putExtra("start_address", tvAddressS);
                    intentSF.putExtra("end_address", tvAddressE);
                    intentSF.putExtra("orderMap", orderMap);
                    putPlaces(intentSF, orderMap);
                } catch (Exception e) {
                    ToastUtil.showToast("位置解析错误，请重试");
                    finish();
                    break;
                }

                startActivity(intentSF);

                setResult(RESULT_OK);
                finish();

                break;

        }
    }

    /** The draft's adcodes and points ("lng,lat" in sloc/tloc), as the booking forms read them. */
    static Intent putPlaces(Intent intent, Map<String, String> orderMap) {
        // Splits each point on ",", e.g. sloc "120.15,30.28" gives longitude 120.15 and latitude
        // 30.28. A missing key, a missing second part or a non-numeric part throws here, and the
        // callers catch it.
        String[] s = orderMap.get("sloc").split(","), t = orderMap.get("tloc").split(",");
        return intent.putExtra("startAdcode", orderMap.get("scode")).putExtra("endAdcode", orderMap.get("tcode"))
                .putExtra("longitude_start", Double.parseDouble(s[0])).putExtra("latitude_start", Double.parseDouble(s[1]))
                .putExtra("longitude_end", Double.parseDouble(t[0])).putExtra("latitude_end", Double.parseDouble(t[1]));
    }
}
