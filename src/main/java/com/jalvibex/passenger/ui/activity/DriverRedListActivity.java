/*
 * Shows the user's reward list in a paged RecyclerView with pull-to-refresh and pull-up load-more.
 * initEventAndData seeds searchMap with size, page and receive, wires the two refresh listeners
 * and asks for the first page. refreshData decides between a first-page and a next-page presenter
 * call. The answers come back through showSuccessDriverRed, which builds a fresh adapter, and
 * showSuccessNextDriverRed, which appends rows. searchMap and pageNum are the only state carried
 * from one request to the next, and both answer handlers copy the server's time value into
 * searchMap for the following request.
 */
package com.jalvibex.passenger.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braritix.msrlib.view.ActivityUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.DriverRedBeanNo;
import com.jalvibex.passenger.contract.DriverRedActivityContract;
import com.jalvibex.passenger.presenter.activity.DriverRedActivityPresenter;
import com.jalvibex.passenger.ui.adapter.DriverRedListAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * Description:我的奖励列表
 */
public class DriverRedListActivity extends BaseActivity<DriverRedActivityPresenter> implements DriverRedActivityContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DriverRedListAdapter myAdapter;
    /**
     * Current page, 1-based; refreshData resets it to 1 on refresh, and load-more increments it
     * before the request is built.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Request parameters shared by every call and changed in place, so each request carries the
     * latest page and time values alongside the fixed size and receive entries.
     */
    private HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("我的奖励");

        searchMap.put("size", pageSize + "");
        searchMap.put("page", pageNum + "");
        searchMap.put("receive","true");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        setPullRefresher();

        //初始調用數據
        refreshData(true);

    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_driver_red;
    }

    @Override
    public void showSuccessDriverRed(DriverRedBeanNo dataBean) {
        DriverRedBeanNo.DataBean data = dataBean.getData();
        if (data != null) {
            // Load-more is disabled once the current page equals the page count: pnow 3 with pnum
            // 3 sets no-more-data, while pnow 2 with pnum 3 clears it. When data is null the flag
            // is left as it was.
            if (data.getPnow() == data.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }

        List<DriverRedBeanNo.DatasBean> datas = dataBean.getDatas();

        if (data != null) {
            // The time from the response is sent with the next page request; refreshData puts it
            // back to "0" on a pull-down refresh.
            searchMap.put("time", data.getTime() + "");
        }
        // Each first-page answer builds a new adapter, so old rows are replaced rather than
        // appended to.
        myAdapter = new DriverRedListAdapter(R.layout.adapter_driver_redcoupon, datas);

        recyclerView.setAdapter(myAdapter);

        // A null or empty list shows the "暂无奖励" empty view instead of rows.
        if (datas == null || datas.size() <= 0) {
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "暂无奖励");
        }
    }

    @Override
    public void showSuccessNextDriverRed(DriverRedBeanNo beanNo) {
        DriverRedBeanNo.DataBean data1 = beanNo.getData();
        if (data1 != null) {
            searchMap.put("time", data1.getTime() + "");
        }
        if (data1 != null) {
            // Same page check as the first-page handler, except that a missing data block here
            // re-enables load-more.
            if (data1.getPnow() == data1.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            refreshLayout.setNoMoreData(false);
        }

        List<DriverRedBeanNo.DatasBean> datas1 = beanNo.getDatas();
        // Rows can only be appended to the adapter created by a first-page answer; without one,
        // the page is dropped.
        if (myAdapter == null) {
            return;
        }
        myAdapter.addData(datas1);
    }

    @Override
    public void showErrorData(String data) {
        ToastUtil.showToast(data);
    }

    /**
     * 初始化下拉刷新
     */
    private void setPullRefresher() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(true);
                // The header closes after a fixed 1500 ms delay that does not depend on when the
                // response arrives.
                refreshlayout.finishRefresh(1500);
            }
        });

        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so searchMap carries the next page, for example 1
                // becoming 2.
                pageNum++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    /**
     * pageNum 页码
     * refresh true 下拉刷新 false 上拉加载
     */
    private void refreshData(boolean refresh) {
        // A refresh starts over from page 1 with time "0"; load-more keeps the time returned by
        // the previous answer.
        if (refresh) {
            pageNum = 1;
            searchMap.put("time", "0");
        }
        searchMap.put("page", pageNum + "");
        if (refresh) {
            mPresenter.getDriverRedList(searchMap);
        } else {
            mPresenter.getDriverRedNextList(searchMap);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        ActivityUtils.back(this, 4);
    }

    /**
     * System back goes through the same ActivityUtils.back call as the title-bar back button,
     * instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.back(this, 4);
    }
}
