/*
 * Shows coupons requested with usable=false for the Sfc product in a paged list with
 * pull-to-refresh and load-more. The lazy-load hook puts the fixed filters into the shared
 * searchMap, wires the refresh listeners and requests page 1. A refresh replaces the adapter with
 * the first page, while load-more bumps pageNum and appends the next page. searchMap also carries
 * a time value copied from each response, which later page requests send back; a refresh resets it
 * to "0".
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

public class CouponHistoryListFragment extends BaseNetFragment<CouponActivityPresenter> implements CouponActivityContract.View{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int pageNum = 1;// 当前第几页
    private int pageSize = 20;//每页多少条数据
    /**
     * Request parameters shared by every call. size, usable and prod are written once; page and
     * time are rewritten around each request.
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
        searchMap.put("usable", "false");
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
     * Handles a first-page reply. When the current page equals the page count (page 3 of 3),
     * load-more is disabled. The reply's time is stored for later pages, and the adapter is
     * replaced outright, dropping any appended rows. With no data block, the no-more-data flag and
     * the time are left as they were.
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
            AdapterUtils.showEmptyView(myCouPonListAdapter, mActivity, recyclerView, "暂无历史优惠券");

        }
    }

    /**
     * Undoes the load-more increment so the failed page is requested again next time, for example
     * 3 falls back to 2. A failed refresh leaves pageNum at 1.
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
            // Without a data block, load-more stays enabled.
            refreshLayout.setNoMoreData(false);
        }
        List<CouponBean.DatasBean> datas = bean.getDatas();
        // Appends only once showSuccessCoupon has created the adapter.
        if (myCouPonListAdapter != null) {
            myCouPonListAdapter.addData(datas);
        }


    }

    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                // The indicator closes after a fixed 1500 ms, whether or not the reply has
                // arrived.
                refreshLayout.finishRefresh(1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum advances before the request; a refresh resets it and an error steps it back.
                pageNum++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);

            }
        });

    }

    /**
     * Both paths write the current pageNum into searchMap, but only a refresh forces page 1 and
     * time "0". The first-page presenter call answers in showSuccessCoupon and the next-page call
     * answers in showSuccessNextPageCoupon.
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
