/*
 * Shows a paged list of money records with pull-to-refresh and load-more. initEventAndData
 * requests page 1 with 20 rows from the last 15 days. A refresh resets page and time and rebuilds
 * the adapter in showSuccessMeData, while load-more increments page and appends rows in
 * showSuccessNextPageMeData. The shared searchMap and page counter carry state between requests:
 * each next-page response's time value is sent with the following request, and an error rolls page
 * back so the same page is requested again.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.MyMoneyBean;
import com.jalvibex.passenger.contract.MyMoneyActivityContract;
import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter;
import com.jalvibex.passenger.ui.adapter.MyMoneyActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class MyMoneyListActivity extends BaseActivity<MyMoneyActivityPresenter> implements MyMoneyActivityContract.View {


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

    private MyMoneyActivityAdapter myAdapter;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Sent with every request; refreshData rewrites page, and on reset also time.
     */
    HashMap<String, String> searchMap = new HashMap<>();
    /**
     * A counter starting at 1; onLoadMore raises it before the request, and showErrorData lowers
     * it on failure.
     */
    int page = 1;

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("更多明细");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(linearLayoutManager);
        setPullRefresher();
        searchMap.put("page", "1");
        // 20 rows per page, so histories longer than that need load-more.
        searchMap.put("size", "20");
        searchMap.put("time", "0");
        // records from the last 15 days
        searchMap.put("start", DateFormatUtils.format(new Date(System.currentTimeMillis() - 15 * 24 * 3600 * 1000), "yyyy-MM-dd HH:mm:ss"));
        // The start offset above is 1,296,000,000 ms (15 days), which fits in an int.
        searchMap.put("end", "");
        mPresenter.getMeMoneyList(searchMap);

    }

    @Override
    public void showErrorData(String throwableCode) {
        // Undoes the increment from onLoadMore so the next load-more retries the same page. For
        // example, page 3 fails, page goes back to 2, and the next load-more asks for 3 again. The
        // counter never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showSuccessMeData(MyMoneyBean datas) {

        List<MyMoneyBean.DatasBean> datasBeans = datas.getDatas();
        // A rows value of 1 turns load-more off; any other value leaves the current setting.
        if (datas.getData().getRows() == 1) {
            refreshLayout.setEnableLoadMore(false);
        }

        // A full load replaces the adapter, so any pages appended earlier are discarded.
        myAdapter = new MyMoneyActivityAdapter(R.layout.item_amt_info, datasBeans);
        recyclerView.setAdapter(myAdapter);

        if (datasBeans == null || datasBeans.size() <= 0)
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "没有数据");
    }

    @Override
    public void showSuccessNextPageMeData(MyMoneyBean datas) {
        MyMoneyBean.DataBean dataBean = datas.getData();
        // Stores the response's time so the next page request carries it; a refresh resets it to
        // 0.
        searchMap.put("time", "" + datas.getTime());
        if (datas != null) {
            // When pnow equals pnum the last page has arrived, so no-more-data is set and the
            // footer stops loading; otherwise load-more stays available.
            if (dataBean.getPnow() == dataBean.getPnum()) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Rows are appended only when an adapter exists from a full load; otherwise this page is
        // dropped.
        if (myAdapter != null) {
            myAdapter.addData(datas.getDatas());
        }
    }


    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    /**
     * finishRefresh and finishLoadMore end the animations after 1500 ms, whenever the response
     * arrives.
     */
    private void setPullRefresher() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(true);
                refreshLayout.finishRefresh(1500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and refreshData writes it into
                // searchMap.
                page++;
                refreshData(false);
                refreshLayout.finishLoadMore(1500);
            }
        });
    }


    /**
     * With isReset true it requests page 1 with time 0 through getMeMoneyList. With isReset false
     * it requests the current page through getMeMoneyNextList, keeping the time from the previous
     * page.
     */
    private void refreshData(boolean isReset) {
        if (isReset) {
            page = 1;
            searchMap.put("time", "0");
        }
        searchMap.put("page", page + "");
        if (isReset) {
            mPresenter.getMeMoneyList(searchMap);
        } else {
            mPresenter.getMeMoneyNextList(searchMap);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_amount_list;
    }
}
