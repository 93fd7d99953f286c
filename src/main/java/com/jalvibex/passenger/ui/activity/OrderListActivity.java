/*
 * Shows the passenger's orders in two tabs, each loaded page by page with pull-to-refresh and
 * load-more. Every request goes through refreshData, which writes the current page and a "time"
 * value into the shared searchMap. It then calls one of four presenter methods, chosen by the
 * selected tab and by whether the list restarts or extends. Results return through the View
 * callbacks: the first-page ones build or replace the adapter's list, and the next-page ones
 * append to it. Each callback also stores the response's time back into searchMap for the next
 * request and turns load-more off on the last page.
 */
package com.jalvibex.passenger.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderListBean;
import com.jalvibex.passenger.contract.OrderListActivityContract;
import com.jalvibex.passenger.presenter.activity.OrderListActivityPresenter;
import com.jalvibex.passenger.ui.adapter.OrderListActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 行程列表
 */
public class OrderListActivity extends BaseActivity<OrderListActivityPresenter> implements OrderListActivityContract.View {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Shared by all four success callbacks. It is null until a first-page callback creates it, and
     * the next-page callbacks append only when it already exists.
     */
    private OrderListActivityAdapter myOrderAdapter;
    /**
     * One-based page index: reset to 1 on refresh, incremented before a load-more request, and
     * stepped back by showErrorData when a request fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Query parameters mutated in place and reused for every request: "size" stays 20, "page"
     * mirrors pageNum, and "time" is "0" after a refresh or the value echoed by the last response.
     */
    private HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("订单列表");
        // These are only starting values; refreshData overwrites "page" before each request.
        searchMap.put("size", pageSize + "");
        searchMap.put("page", pageNum + "");
        tabs.addTab(tabs.newTab().setText("专线"));
        tabs.addTab(tabs.newTab().setText("顺风车"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Listeners are registered before the first refreshData call at the end of this method.
        setPullRefresher();

        // The first added tab is already selected, and the selection listener below is attached
        // afterwards, so its custom text view has to be set here by hand.
        final TabLayout.Tab tabAt = tabs.getTabAt(0);
        @SuppressLint("InflateParams") TextView view = (TextView) LayoutInflater.from(OrderListActivity.this).inflate(R.layout.tablayout_textview, null);
        view.setText(tabAt.getText());
        tabAt.setCustomView(view);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a view inflated from tablayout_textview, and
                // onTabUnselected removes it again, so only the current tab carries that view.
                @SuppressLint("InflateParams") TextView view = (TextView) LayoutInflater.from(OrderListActivity.this).inflate(R.layout.tablayout_textview, null);
                view.setText(tab.getText());
                tab.setCustomView(view);
                // Both tabs restart from page 1; refreshData reads the new selected position to
                // decide which list to request.
                if (tab.getPosition() == 0){
                    refreshData(true);
                }else{
                    refreshData(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial load, for tab 0 at this point.
        refreshData(true);
    }

    @Override
    public void showErrorData(String message) {
        // Undoes the increment made in onLoadMore so the next load-more asks for the same page
        // again; a failure on page 1 leaves pageNum unchanged.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showSuccessData(OrderListBean result) {
        OrderListBean.DataBean data = result.getData();
        if (data != null) {
            // The list is on its last page when the current page equals the page count; for
            // example, pnow 3 with pnum 3 disables load-more.
            if (data.getPnow() == data.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
        List<OrderListBean.DatasBean> datas = result.getDatas();
        if (data != null) {
            // The server's time is kept and sent with the following next-page requests.
            searchMap.put("time", data.getTime() + "");
        }
        // A new adapter replaces any earlier one, so the list holds exactly this response's rows.
        myOrderAdapter = new OrderListActivityAdapter(R.layout.adapter_order_list,datas);
        recyclerView.setAdapter(myOrderAdapter);
        // A null or empty result shows the empty layout with the "暂无行程" text.
        if (datas == null || datas.size() <= 0) {
            //加载空布局
            AdapterUtils.showEmptyView(myOrderAdapter, this, recyclerView, "暂无行程");
        }
    }

    @Override
    public void showSuccessSFData(OrderListBean result) {

        OrderListBean.DataBean data = result.getData();
        if (data != null) {
            if (data.getPnow() == data.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }else{
            // Without paging info, load-more stays enabled.
            refreshLayout.setNoMoreData(false);
        }
        List<OrderListBean.DatasBean> datas = result.getDatas();
        if (data != null) {
            searchMap.put("time", data.getTime() + "");
        }
        // An existing adapter is reused, and setList replaces its rows instead of appending.
        if (myOrderAdapter == null){
            myOrderAdapter = new OrderListActivityAdapter(R.layout.adapter_order_list,datas);
            recyclerView.setAdapter(myOrderAdapter);
        }else{
            myOrderAdapter.setList(datas);
        }
        if (datas == null || datas.size() <= 0) {
            //加载空布局
            AdapterUtils.showEmptyView(myOrderAdapter, this, recyclerView, "暂无行程");
        }
    }

    @Override
    public void showSuccessNextPageData(OrderListBean result) {
        OrderListBean.DataBean data = result.getData();
        if (data != null) {
            searchMap.put("time", data.getTime() + "");
        }
        if (data != null) {
            if (data.getPnow() == data.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }else{
            refreshLayout.setNoMoreData(false);
        }
        List<OrderListBean.DatasBean> datas = result.getDatas();
        // addData appends to the current rows; if no first page has created an adapter yet, this
        // page is not shown.
        if (myOrderAdapter != null) {
            myOrderAdapter.addData(datas);
        }
    }

    @Override
    public void showSuccessSFNextPageData(OrderListBean result) {
        OrderListBean.DataBean data = result.getData();
        if (data != null) {
            searchMap.put("time", data.getTime() + "");
        }
        if (data != null) {
            if (data.getPnow() == data.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }else{
            refreshLayout.setNoMoreData(false);
        }
        List<OrderListBean.DatasBean> datas = result.getDatas();
        if (myOrderAdapter != null) {
            myOrderAdapter.addData(datas);
        }
    }

    /**
     * Pull-down restarts the current tab from page 1, and pull-up requests the following page.
     */
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(true);
                // The indicator is closed after a fixed 1500 ms delay rather than when the
                // response arrives.
                refreshLayout.finishRefresh(1500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; showErrorData steps it back if the
                // request fails.
                pageNum++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    /**
     * 刷新列表数据
     * @param isRefresh true 刷新 false加载下一页
     */
    private void refreshData(boolean isRefresh) {
        // A refresh resets paging to page 1 and time "0", while load-more keeps the time echoed by
        // the last response.
        if (isRefresh) {
            pageNum = 1;
            searchMap.put("time", "0");
        }
        searchMap.put("page", pageNum + "");
        // Position 0 uses orderList / orderListNextPage and position 1 uses the SF variants; any
        // other position, such as -1 when no tab is selected, sends no request.
        int selectedTabPosition = tabs.getSelectedTabPosition();
        switch (selectedTabPosition){
            case 0:
                if (isRefresh) {
                    mPresenter.orderList(searchMap);
                } else {
                    mPresenter.orderListNextPage(searchMap);
                }
                break;
            case 1:
                if (isRefresh) {
                    mPresenter.orderSFList(searchMap);
                } else {
                    mPresenter.orderSFListNextPage(searchMap);
                }
                break;
        }

    }


    /**
     * The back area in the title bar closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
