/*
 * Shows the user's blacklist as a paged, pull-to-refresh list and removes an entry once the user
 * confirms a warning dialog. initEventAndData fills searchMap, sets up the refresh listeners and
 * calls refreshData(true). refreshData either resets or keeps the page number, then asks the
 * presenter for the first page or the next one. The presenter answers through showSuccessData,
 * which builds a new adapter, or showSuccessNextPageData, which appends to the current one. Both
 * copy the response time into searchMap and turn load-more off when pnow equals pnum; a successful
 * removal reloads from page 1, and a failed request steps page back.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.BlacklistBean;
import com.jalvibex.passenger.contract.BlackListActivityContract;
import com.jalvibex.passenger.presenter.activity.BlackListActivityPresenter;
import com.jalvibex.passenger.ui.adapter.BlackListActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class BlackListActivity extends BaseActivity<BlackListActivityPresenter> implements BlackListActivityContract.View {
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
    /**
     * Replaced on each first-page load and appended to by next-page loads. It stays null until the
     * first showSuccessData call, and appends are skipped before then.
     */
    private BlackListActivityAdapter myOrderAdapter;
    /**
     * 1-based page sent as the "page" parameter. Load-more increments it, refresh resets it to 1,
     * and an error steps it back but never below 1.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Parameters reused for every list request: size, page and time. Time is "0" on a refresh and
     * afterwards holds the time value from the last response.
     */
    private HashMap<String, String> searchMap = new HashMap<>();
    /**
     * Reused for each removal; only the "ids" key is set, and each new confirmation overwrites it.
     */
    private HashMap<String, String> removeMap = new HashMap<>();


    @Override
    public int getLayout() {
        return R.layout.activity_route_list;
    }

    @Override
    public void initEventAndData() {

        tvBaseTitle.setText("黑名单");
        // Size stays 20 for the activity's lifetime; refreshData overwrites page before every
        // request.
        searchMap.put("size", size + "");
        searchMap.put("page", page + "");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        setPullRefresher();

        refreshData(true);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(BlacklistBean bean) {

        BlacklistBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            // Load-more is disabled when the current page equals the page count. For example, pnow
            // 3 of pnum 3 stops paging, while pnow 1 of 3 turns it back on. A null data block
            // leaves the footer state unchanged.
            if (dataBean.getPnow() == dataBean.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

        }

        final List<BlacklistBean.DatasBean> datas = bean.getDatas();
        if (dataBean != null) {
            searchMap.put("time", dataBean.getTime() + "");
        }


        // A fresh adapter replaces the old one on every first-page load, so earlier items are
        // dropped and the click listener below is bound to this response's list.
        myOrderAdapter = new BlackListActivityAdapter(R.layout.adapter_black_list, datas);
        recyclerView.setAdapter(myOrderAdapter);

        // A null or empty list still gets an adapter, which then shows the empty-state message.
        if (null == datas || datas.size() <= 0) {
            AdapterUtils.showEmptyView(myOrderAdapter,BlackListActivity.this,recyclerView,"暂无黑名单");

        }


        // Tapping any row only opens a confirmation dialog. The removal request is sent only from
        // the dialog callback, and its success reloads the list through showSuccessRmove.
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                DialogSheet.showWarnDialog(BlackListActivity.this, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int tag) {

                        // position indexes into the datas list captured from this first-page
                        // response.
                        removeMap.put("ids", datas.get(position).getId());
                        mPresenter.setBlackRemove(removeMap);

                    }
                }, "是否确认移出黑名单");


            }
        });
    }


    @Override
    public void showErrorData(String msg) {
        // Undoes the page++ from onLoadMore so the next load-more asks for the same page again;
        // for example, a failure on page 3 sets page back to 2, and page 1 is left as is.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showSuccessRmove(String bean) {
        // Reloads from page 1 with time "0" so the list reflects the removal.
        refreshData(true);
    }

    @Override
    public void showSuccessNextPageData(BlacklistBean bean) {

        BlacklistBean.DataBean dataBean = bean.getData();
        if (dataBean != null) {
            searchMap.put("time", dataBean.getTime() + "");
        }
        // Unlike first-page handling, a missing data block here turns load-more back on.
        if (dataBean != null) {
            if (dataBean.getPnow() == dataBean.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            refreshLayout.setNoMoreData(false);

        }
        List<BlacklistBean.DatasBean> datas = bean.getDatas();
        // If no first page has arrived yet, these items are dropped because there is no adapter to
        // add them to.
        if (myOrderAdapter != null) {
            myOrderAdapter.addData(datas);
        }

    }

    private void setPullRefresher() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                // Closes the refresh spinner after a fixed 1500 ms, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page advances before the request is sent; showErrorData steps it back if the
                // request fails.
                page++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);

            }
        });

    }

    /**
     * With true, it sets page to 1 and time to "0", then calls getBlacklist; with false, it keeps
     * the current page and time and calls getBlackNextList. For example, after two load-mores page
     * is 3, so the request carries page=3.
     */
    private void refreshData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            searchMap.put("time", "0");
        }
        searchMap.put("page", page + "");

        if (isRefresh) {
            mPresenter.getBlacklist(searchMap);
        } else {
            mPresenter.getBlackNextList(searchMap);
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
