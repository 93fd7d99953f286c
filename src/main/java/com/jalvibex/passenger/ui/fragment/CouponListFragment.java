/*
 * Shows coupons requested with usable=true for the Sfc product in a paged list with
 * pull-to-refresh and load-more. Lazy loading puts the fixed filters into the shared searchMap,
 * wires the refresh listeners and requests page 1. A refresh rebuilds the adapter from the first
 * page, while load-more increments pageNum and asks the presenter for the next page. Each reply's
 * time value is copied into searchMap for following page requests, and a refresh resets it to "0".
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.CouponBean;
import com.jalvibex.passenger.contract.CouponActivityContract;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;
import com.jalvibex.passenger.ui.adapter.CouPonListAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class CouponListFragment extends BaseNetFragment<CouponActivityPresenter> implements CouponActivityContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageNum = 1;// 当前第几页
    private int pageSize = 20;//每页多少条数据
    /**
     * Request parameters shared by every call. size, usable and prod are set once; page and time
     * change with each request or reply.
     */
    private HashMap<String, String> searchMap = new HashMap<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CouPonListAdapter myCouPonListAdapter;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_coupon, null);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        searchMap.put("size", pageSize + "");
        searchMap.put("page", pageNum + "");
        searchMap.put("usable", "true");
        searchMap.put("prod", "Sfc");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        setPullRefresher();
        refreshData(true);
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Handles a first-page reply. Equal current page and page count (for example 1 of 1) disables
     * load-more. The reply's time is saved, and the adapter is recreated, discarding appended
     * rows. If the data block is absent, the flag and the time keep their previous values.
     */
    @Override
    public void showSuccessCoupon(CouponBean bean) {
        CouponBean.DataBean data = bean.getData();
        if (data != null) {
            int pnow = data.getPnow();//当前页号
            int pnum = data.getPnum();//总页数
            if (pnow == pnum) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
        List<CouponBean.DatasBean> datas = bean.getDatas();
        if (data != null) {
            searchMap.put("time", data.getTime() + "");
        }
        myCouPonListAdapter = new CouPonListAdapter(R.layout.adapter_coupon, datas);
        recyclerView.setAdapter(myCouPonListAdapter);
        if (datas == null || datas.size() <= 0) {
            AdapterUtils.showEmptyView(myCouPonListAdapter, mActivity, recyclerView, "暂无优惠券");
        }
    }

    /**
     * Steps pageNum back after a failed load-more so that page is retried next time, for example 4
     * becomes 3. During a refresh it is already 1 and stays there.
     */
    @Override
    public void showErrorData(String msg) {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showSuccessNextPageCoupon(CouponBean bean) {
        CouponBean.DataBean data = bean.getData();
        if (data != null) {
            searchMap.put("time", data.getTime() + "");
            int pnow = data.getPnow();//当前页号
            int pnum = data.getPnum();//总页数
            if (pnow == pnum) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            // A reply without a data block leaves load-more enabled.
            refreshLayout.setNoMoreData(false);
        }
        List<CouponBean.DatasBean> datas = bean.getDatas();
        // Appends to the adapter created by showSuccessCoupon, or creates it if that page failed.
        if (myCouPonListAdapter == null) {
            myCouPonListAdapter = new CouPonListAdapter(R.layout.adapter_coupon, datas);
            recyclerView.setAdapter(myCouPonListAdapter);
        } else {
            myCouPonListAdapter.addData(datas);
        }


    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                // The indicator closes on a fixed 1500 ms delay, not when the reply arrives.
                refreshLayout.finishRefresh(1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);

            }
        });

    }

    /**
     * A refresh forces page 1 and time "0" before calling the first-page request. Load-more sends
     * the already incremented pageNum and the last saved time to the next-page request.
     */
    private void refreshData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            searchMap.put("time", "0");
        }
        searchMap.put("page", pageNum + "");
        if (isRefresh) {
            mPresenter.getCouponList(searchMap);
        } else {
            mPresenter.getCouponNextPageList(searchMap);

        }

    }
}
