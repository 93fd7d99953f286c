/*
 * Shows the driver's fixed routes in a pull-to-refresh list and lets the driver open one for
 * editing or start adding a new one. The presenter's getDriverLine result arrives in
 * showSuccessDriverListData, which stores the edit allowance and the route count, then rebuilds
 * the adapter. Reloads come from three places: the first setup, a pull gesture, and the
 * Event.RefreshDriver bus message that the add/edit screen posts after a save. The activity
 * therefore stays registered on EventBus until onDestroy.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.contract.SFDriverLineContract;
import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter;
import com.jalvibex.passenger.ui.adapter.SFDriverLineActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SFDriverLineActivity extends BaseActivity<SFDriverLineActivityPresenter> implements SFDriverLineContract.View {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Replaced by a new instance on every successful load, so its click listener always sees the
     * latest list.
     */
    private SFDriverLineActivityAdapter myAdapter;
    /**
     * Number of routes in the last loaded list. The add button refuses at 4 and otherwise sends
     * this value to the add screen, which uses it to pick the new route's name.
     */
    private int lineIndex = 0;
    /**
     * Edit allowance from the last response. A value of 0 makes item taps show a toast instead of
     * opening the editor.
     */
    private int edit = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_sfdriverline;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("管理固定路线");
        // Registered before the first request so a refresh event posted while this screen is alive
        // reaches onRefresh; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setPullRefresher();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//通过控制 LayoutManager 的方向
        recyclerView.setLayoutManager(linearLayoutManager);
        mPresenter.getDriverLine(new HashMap<>());
    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessData(String message) {

    }

    @Override
    public void showSuccessDriverListData(DriverLineBean bean) {
        // This is read before the null check on getDatas, so the response's data object must be
        // present even when there are no routes.
        edit=bean.getData().getEdit();
        List<DriverLineBean.DatasBean> data = bean.getDatas();
        if (data != null) {
            lineIndex = data.size();
        } else {
            // When the list is null, there are no routes.
            lineIndex = 0;
        }
        // The click listener below indexes this same list by position, so position i maps to the
        // route passed to the editor.
        myAdapter = new SFDriverLineActivityAdapter(R.layout.adapter_sfdriverline, data);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if(edit==0){
                    ToastUtil.showToast("本月没有剩余可编辑权限了！");
                    return;
                }
                Intent intent = new Intent(SFDriverLineActivity.this, SFDriverLineAddActivity.class);
                // The add screen reads this back under "data" and, finding it non-null, opens in
                // edit mode.
                intent.putExtra("data", (Serializable) data.get(i));
                startActivity(intent);
            }
        });
        // Covers both a null list and an empty one; for example, zero routes gives lineIndex 0 and
        // this placeholder.
        if (data == null || data.size() <= 0) {
            //暂无数据
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "没有固定路线");
        }
    }

    private void setPullRefresher() {
        // Only pull-down refresh is used; the whole list comes back in one request, with no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getDriverLine(new HashMap<>());
                // Ends the refresh animation after a fixed 1500 ms delay rather than when the
                // request finishes.
                refreshlayout.finishRefresh(1500);

            }
        });
    }

    //刷新监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshDriver message) {
        // Delivered on the main thread, so the reload starts from the UI thread even if the event
        // was posted from another thread.
        mPresenter.getDriverLine(new HashMap<>());
    }

    @OnClick({R.id.bt_add, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // For example, a list of four routes sets lineIndex to 4 and blocks adding. With
                // three routes, lineIndex 3 is sent and the new route gets the fourth name.
                if (lineIndex == 4) {
                    ToastUtil.showToast("超过最大固定路线数量，不能再添加了！");
                    return;
                }
                Intent intent = new Intent(SFDriverLineActivity.this, SFDriverLineAddActivity.class);
                intent.putExtra("lineIndex", lineIndex);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds a reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
