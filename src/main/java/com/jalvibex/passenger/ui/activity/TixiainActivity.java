/*
 * Shows a paged list of records fetched through the presenter, with pull-to-refresh and load-more.
 * initEventAndData seeds searchMap with page 1, size 20, time 0 and empty start and end values,
 * then requests the first page. The presenter answers through showSuccessPageData, which replaces
 * the adapter, or showSuccessNextPageData, which appends rows and copies the returned time into
 * searchMap for the next request. The listeners and the callbacks share page and searchMap: a
 * refresh resets both, a load-more increments page, and an error rolls the increment back.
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
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.TixianBean;
import com.jalvibex.passenger.contract.TiXianListActivityContract;
import com.jalvibex.passenger.presenter.activity.TixiainActivityPresenter;
import com.jalvibex.passenger.ui.adapter.TixianActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class TixiainActivity extends BaseActivity<TixiainActivityPresenter> implements TiXianListActivityContract.View {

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

    private TixianActivityAdapter myAdapter;
    /**
     * Page number of the most recent request; it starts at 1 and is copied into searchMap as a
     * string before each query.
     */
    int page = 1;
    int time = 0;
    /**
     * Query parameters sent with every list request; entries are overwritten in place, so values
     * not reset carry over between requests.
     */
    HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_tixian_list;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("提现记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        setPullRefresher();


        searchMap.put("page", "1");
        searchMap.put("size", "20");
        searchMap.put("time", "0");
        searchMap.put("start", "");
        searchMap.put("end", "");
        mPresenter.getTixianList(searchMap);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessNextPageData(TixianBean data) {

        final TixianBean.DataBean dataBean = data.getData();
        searchMap.put("time", data.getTime()+"");

        if (data != null) {
            //判断是否还有下一页
            if (dataBean.getPnow() == dataBean.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            //重置上拉加载
            refreshLayout.setNoMoreData(false);
        }

        if (myAdapter != null) {
            // New rows are appended only if a first page has already created the adapter; without
            // one the next-page result is dropped.
            myAdapter.addData(data.getDatas());
        }
    }

    @Override
    public void showSuccessPageData(TixianBean data) {
        // A rows value of exactly 1 turns load-more off for the rest of this screen, because
        // nothing in this class turns it back on.
        if (data.getData().getRows() == 1) {
            refreshLayout.setEnableLoadMore(false);
        }
        final List<TixianBean.DatasBean> datas = data.getDatas();
        // Each first-page result builds a new adapter, so a refresh replaces the whole list
        // instead of merging into it.
        myAdapter = new TixianActivityAdapter(R.layout.item_wlist_info, datas);
        recyclerView.setAdapter(myAdapter);
        if (datas == null || datas.size() <= 0) {
            // An empty or missing list gets a placeholder view in the recycler.
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "没有数据");
        }
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // A tap flips the item's selection flag and redraws the entire list, not only that
                // row.
                TixianBean.DatasBean datasBean = datas.get(position);
                datasBean.setSelect(!datasBean.isSelect());
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showErrorData(String msg) {
        ToastUtil.showToast(msg);
        closeWaiteDialog();
        // Rolls back the increment made by load-more so the next attempt asks for the same page
        // again; for example, if page 3 fails, page drops to 2 and the next load-more requests 3.
        // The guard keeps page at least 1.
        if (page > 1) {
            page--;
        }
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 设置下拉刷新和上拉加载
     */
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData(true);
                // The header closes after 1500 ms whether or not the request has returned.
                refreshLayout.finishRefresh(1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The increment happens before the request, which is why showErrorData undoes it
                // on failure.
                page++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    /**
     * 封装查询选项的方法
     *
     * @param isRefresh
     */
    private void refreshData(boolean isRefresh) {

        // A refresh restarts from page 1 with time "0", matching the parameters of the first load.
        if (isRefresh) {
            page = 1;
            searchMap.put("time", "0");
        }

        searchMap.put("page", page + "");
        //查询
        if (isRefresh) {
            // Refreshes go through the first-page request, so the adapter is rebuilt; load-more
            // uses the next-page request, which appends.
            mPresenter.getTixianList(searchMap);
        } else {
            mPresenter.getTixianNextPageList(searchMap);
        }
    }
}
