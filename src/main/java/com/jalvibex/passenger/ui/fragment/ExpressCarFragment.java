/*
 * Shows the passenger's running express-car orders. The presenter fetches them when the fragment
 * first becomes visible and again on each pull-to-refresh. Results arrive through showSuccessData,
 * which refills the orders list that the adapter reads directly. Load-more is turned off, and
 * every result replaces the previous rows.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.ExpressCarOrderRunning;
import com.jalvibex.passenger.contract.ExpressCarFragmentContract;
import com.jalvibex.passenger.presenter.fragment.ExpressCarFragmentPresenter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 快车: the passenger's running express-car orders; pull down to reload.
 */
public class ExpressCarFragment extends BaseNetFragment<ExpressCarFragmentPresenter> implements ExpressCarFragmentContract.View {
    /**
     * The adapter holds this same list, so it must be changed in place; if it were reassigned, the
     * adapter would keep showing the old list.
     */
    private final List<ExpressCarOrderRunning> orders = new ArrayList<>();
    private BaseQuickAdapter<ExpressCarOrderRunning, BaseViewHolder> adapter;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_express_car, null);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        RecyclerView rv = view.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new BaseQuickAdapter<ExpressCarOrderRunning, BaseViewHolder>(R.layout.item_text, orders) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressCarOrderRunning item) {
                // Each row is one line: start address, arrow, end address, then the order's state.
                helper.setText(R.id.tv_name, item.getSaddr() + " → " + item.getTaddr() + "  " + item.getState());
            }
        };
        rv.setAdapter(adapter);
        AdapterUtils.showEmptyView(adapter, mActivity, rv, "暂无进行中的快车订单");
        // Load-more is disabled, so paging never starts and only pull-to-refresh triggers a
        // reload.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            load();
            // The spinner closes after 1500 ms whatever the request's outcome, because this call
            // is not tied to the presenter's callbacks.
            layout.finishRefresh(1500);
        });
        return view;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        load();
    }

    private void load() {
        // The request is sent with an empty parameter map.
        mPresenter.getExpressCarRunning(new HashMap<>());
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    public void showSuccessData(List<ExpressCarOrderRunning> list, long allData) {
        // Clearing and then adding keeps the same list instance; a null result leaves the list
        // empty and shows no rows.
        orders.clear();
        if (list != null) orders.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorData(String data) {
    }
}
