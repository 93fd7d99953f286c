/*
 * Shows a paged list of the user's trips under two tabs, which map to the request states "Finish"
 * and "Cancel". The first display, a tab change and pull-to-refresh each reload page 1 through
 * refreshData(true). Scrolling to the end raises pageNum and asks for the next page through
 * refreshData(false). Results come back through showSuccessData, which replaces the adapter,
 * through showSuccessNextPageData, which appends to it, or through showErrorData. searchMap is the
 * one request map reused for every call, and the time from each response is stored back into it
 * for the next request.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.OrderListBean;
import com.jalvibex.passenger.contract.RouteListActivityContract;
import com.jalvibex.passenger.presenter.activity.RouteListActivityPresenter;
import com.jalvibex.passenger.ui.adapter.RouteListActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class RouteListActivity extends BaseActivity<RouteListActivityPresenter> implements RouteListActivityContract.View{

    @BindView(R.id.tabs)
    TabLayout tabs;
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

    private RouteListActivityAdapter myOrderAdapter;
    /**
     * The page last requested, starting at 1; load-more raises it before the request.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Shared request parameters: every presenter call receives this same map, so a value put for
     * one request stays for the next unless it is overwritten.
     */
    private HashMap<String,String> searchMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_route_list;
    }

    @Override
    public void initInject() {getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("行程列表");
        // size stays at 20 for every request; refreshData overwrites page before each call.
        searchMap.put("size",""+pageSize);
        searchMap.put("page",""+pageNum);
        tabs.addTab(tabs.newTab().setText("已完成"));
        tabs.addTab(tabs.newTab().setText("已取消"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setPullRefresher();

        // The first added tab starts out selected without firing the listener, which is only added
        // below, so its custom text view is set here by hand.
        TabLayout.Tab tabSelected = tabs.getTabAt(0) ;
        TextView textView = (TextView)LayoutInflater.from(this).inflate(R.layout.tablayout_textview,null);
        textView.setText(tabSelected.getText());
        tabSelected.setCustomView(textView);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a text view inflated from tablayout_textview, and
                // onTabUnselected removes it, so only the current tab shows that layout.
                TextView textView = (TextView)LayoutInflater.from(RouteListActivity.this).inflate(R.layout.tablayout_textview,null);
                textView.setText(tab.getText());
                tab.setCustomView(textView);

                if (tab.getPosition() == 0){
                    // Either tab reloads from page 1; refreshData reads the newly selected
                    // position to pick the state.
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

        // First load, page 1, for the tab selected at start.
        refreshData(true);

    }

    @Override
    public void showSuccessData(@NonNull OrderListBean mBean) {
        OrderListBean.DataBean dataBean = mBean.getData();
        if (dataBean != null){
            // pnow equal to pnum means the last page has arrived: for example, pnow 3 of pnum 3
            // turns load-more off, while 1 of 3 keeps it on.
            if (dataBean.getPnow() == dataBean.getPnum()){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }
        }

        List<OrderListBean.DatasBean> datasBeans = mBean.getDatas();
        if (dataBean != null){
            // The response's time is sent with the next-page request; refreshData resets it to 0
            // on a new first-page load.
            searchMap.put("time",""+dataBean.getTime());
        }
        // A new adapter is made for each first-page response, replacing whatever list was shown.
        myOrderAdapter = new RouteListActivityAdapter(R.layout.adapter_order_list,datasBeans);
        recyclerView.setAdapter(myOrderAdapter);
        // Null or empty data shows the adapter's empty view with the no-trips text.
        if (datasBeans == null || datasBeans.size()  <= 0){
            AdapterUtils.showEmptyView(myOrderAdapter,this,recyclerView,"暂无行程");
        }
    }
    @Override
    public void showSuccessNextPageData(OrderListBean mBean) {
        OrderListBean.DataBean dataBean = mBean.getData();
        if (dataBean != null){
            searchMap.put("time",""+dataBean.getTime());
        }
        if (dataBean != null){
            if (dataBean.getPnow() == dataBean.getPnum()){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }
        }else{
            // With no data block, load-more stays enabled.
            refreshLayout.setNoMoreData(false);
        }
        List<OrderListBean.DatasBean> datasBeans = mBean.getDatas();
        // Appending needs the adapter made by showSuccessData; if no first page has been shown,
        // this page's items are not displayed.
        if (myOrderAdapter != null) {
            myOrderAdapter.addData(datasBeans);
        }
    }

    @Override
    public void showErrorData(String m) {
        // A failed page request gives its page number back so the next load-more asks for it again.
        if (pageNum > 1){
            // Example: if a load-more that raised pageNum to 3 fails, pageNum goes back to 2; a
            // failed first page stays at 1.
            pageNum--;
        }
    }

    private void setPullRefresher(){
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                // finishRefresh(1500) closes the pull indicator after 1.5 seconds, whenever the
                // response arrives.
                refreshLayout.finishRefresh(1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, for example from 1 to 2 on the
                // first load-more.
                pageNum++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    private void refreshData(boolean isRef){
        if (isRef){
            // A refresh restarts at page 1 with time 0, dropping the time kept from earlier
            // responses.
            pageNum = 1;
            searchMap.put("time","0");
        }
        searchMap.put("page",""+pageNum);

        int selectedTabPosition = tabs.getSelectedTabPosition();
        // Tab 0 sends state Finish and tab 1 sends Cancel; any other position, such as -1 when no
        // tab is selected, sends no request at all.
        switch (selectedTabPosition){
            case 0:
                searchMap.put("state","Finish");
                // isRef picks getDriverRouteList for a first page and getDriverRouteNextList
                // otherwise, both with the same map.
                if (isRef){
                    mPresenter.getDriverRouteList(searchMap);
                }else{
                    mPresenter.getDriverRouteNextList(searchMap);
                }
                break;
            case 1:
                searchMap.put("state","Cancel");
                if (isRef){
                    mPresenter.getDriverRouteList(searchMap);
                }else{
                    mPresenter.getDriverRouteNextList(searchMap);
                }
                break;
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
