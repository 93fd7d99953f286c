/*
 * Shows a paged list of nearby drivers for either an in-city or a cross-city trip, with all
 * loading done by the presenter. initEventAndData reads the launch extras into searchMap, installs
 * the pull handlers and requests page 1. The presenter answers through showSuccessData for a fresh
 * list or showSuccessNextPageData for an appended page. searchMap is shared, mutable query state:
 * each request rewrites its page key just before the presenter call, while the size key set at
 * startup matches the count the handlers use to detect the last page. Tapping an item's invite
 * button opens the invite map screen with that item.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.contract.SFNearbyDriverActivityContract;
import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter;
import com.jalvibex.passenger.ui.adapter.WaitingOrderActivityAdapater;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SFNearbyDriverActivity extends BaseActivity<SFNearbyDriverActivityPresenter> implements SFNearbyDriverActivityContract.View {
    @BindView(R.id.act_main)
    LinearLayout actMain;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WaitingOrderActivityAdapater myAdapter;
    /**
     * Query parameters sent with every request; the keys depend on the mode chosen at startup,
     * plus size, page and the time value written from each first-page response.
     */
    private HashMap<String, String> searchMap = new HashMap<>();
    private int pageNum = 10;  //默认每页10项
    /**
     * Last page loaded; a refresh resets it to 1 and it only grows when a non-null next page
     * arrives.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_nearby_driver;
    }

    @Override
    public void initEventAndData() {

        Intent intent = getIntent();
        // Defaults to false when the extra is missing, which selects the cross-city title and the
        // scode/tcode query keys.
        boolean isInner = intent.getBooleanExtra("isInner",false);
        if(isInner){
            tvBaseTitle.setText("附近市内司机");
        }else{
            tvBaseTitle.setText("附近跨城司机");
        }

        if(isInner){
            // In-city mode queries by loc, code and the ttid of the entry tapped on the grid
            // screen's in-city branch.
            String loc = intent.getStringExtra("loc");
            String code = intent.getStringExtra("code");
            String ttid = intent.getStringExtra("ttid");
            searchMap.put("loc",loc);
            searchMap.put("code",code);
            searchMap.put("ttid",ttid);
        }else{
            // Cross-city mode queries by scode and tcode only; a loc extra sent by the grid screen
            // is not read here.
            String scode = intent.getStringExtra("scode");
            String tcode = intent.getStringExtra("tcode");
            searchMap.put("scode",scode);
            searchMap.put("tcode",tcode);

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        setPullRefresher();
        // size must be in the map before the first request and equals pageNum, the count the
        // response handlers compare page sizes against.
        searchMap.put("size",""+pageNum);
        searchMap.put("page","1");
        refreshData(true);

    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(final List<SFNearbyBean> datas, long total) {
        // The response total is stored under the time key, so every later request, including
        // load-more, sends it back.
        searchMap.put("time","" + total);

        if(datas != null){
            // A short page marks the end: with pageNum 10, a page of 7 disables load-more, while
            // exactly 10 leaves it on even if nothing follows. A null list leaves the flag
            // unchanged.
            if(datas.size() < pageNum){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }

        }

        // Each first-page response builds a fresh adapter, replacing the old one together with any
        // pages appended to it.
        myAdapter = new WaitingOrderActivityAdapater(R.layout.activity_adapter_waiting,
                datas,"","");
        recyclerView.setAdapter(myAdapter);
        // Child clicks are delivered only for ids registered here, so the invite button must be
        // added for the listener to see it.
        myAdapter.addChildClickViewIds(R.id.bt_invite);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_invite) {

                    //招募司机
                    Intent intent = new Intent(SFNearbyDriverActivity.this, MapPassengerNearByInviteActivity.class);
                    // The cast requires SFNearbyBean to be Serializable; otherwise the tap throws
                    // ClassCastException.
                    intent.putExtra("bean",(Serializable) datas.get(position));
                    startActivity(intent);
                }
            }
        });

        // Covers both a null and an empty result by attaching the empty view with a placeholder
        // text to the new adapter.
        if(datas == null || datas.size() <= 0){
            AdapterUtils.showEmptyView(myAdapter,this,recyclerView,"暂无顺路行程");
        }


    }

    @Override
    public void showErrorData(String message) {
        // Only this one exact message closes the screen; any other error is ignored and the list
        // stays as it was.
        if(message != null && message.equals("订单已接单")){
            finish();
        }
    }

    @Override
    public void showSuccessNextPageData(List<SFNearbyBean> datas, long total) {

        // A next page that arrives before any first page has built the adapter is dropped.
        if(myAdapter != null){
            if(datas != null ){
                // page advances only when a page arrives, so a failed request is retried with the
                // same number. For example, after page 2 arrives page becomes 2 and the next
                // load-more asks for 3.
                page++;
                // Unlike the first-page handler, a full page here does not re-enable load-more.
                if(datas.size() < pageNum){
                    refreshLayout.setNoMoreData(true);
                }
                myAdapter.addData(datas);
            }

        }

    }

    @Override
    public void showSuccessHomeData(HomeDataBean bean) {

    }

    private void setPullRefresher() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData(true);
                // The spinner stops after a fixed 1000 ms, independent of when the request
                // returns.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshData(false);
                refreshlayout.finishLoadMore(1000);
            }
        });


    }

    /**
     * The right title button is bound but its case does nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_base_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_base_right:
                break;

        }
    }

    /**
     * page holds the last loaded page. Load-more asks for the next one and advances page once it
     * arrives, so the first load-more after a refresh asks for page 2.
     */
    private void refreshData(boolean isRefresh){
        if(isRefresh){
            page = 1;
            searchMap.put("page",""+page);
            mPresenter.getSFNearby(searchMap);
        }else{
            searchMap.put("page",""+(page + 1));
            mPresenter.getSFNearbyNextPage(searchMap);
        }
    }


}
