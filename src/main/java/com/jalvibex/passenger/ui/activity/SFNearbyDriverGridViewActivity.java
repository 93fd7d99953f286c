/*
 * Shows the home data's neart or nearc entries as a grid, picked by the isInner extra, and opens
 * SFNearbyDriverActivity for the tapped entry. initEventAndData checks the code and loc extras,
 * installs refresh and requests home data through the presenter, and showSuccessHomeData then
 * builds the grid. The code, loc and isInner fields carry the launch values into the click
 * handlers, which build the extras SFNearbyDriverActivity reads for its in-city or cross-city
 * query. The list callbacks of the shared contract do nothing here.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.contract.SFNearbyDriverActivityContract;
import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter;
import com.jalvibex.passenger.ui.adapter.MyHomeDataGridAdapter;
import com.jalvibex.passenger.ui.adapter.WaitingOrderActivityAdapater;
import com.jalvibex.passenger.ui.view.CustomGridView;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class SFNearbyDriverGridViewActivity extends BaseActivity<SFNearbyDriverActivityPresenter> implements SFNearbyDriverActivityContract.View{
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
    @BindView(R.id.gv_host_city)
    CustomGridView gvHostCity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WaitingOrderActivityAdapater myAdapter;
    private HashMap<String, String> searchMap = new HashMap<>();
    private String code;
    private String loc;
    private boolean isInner;

    @Override
    public int getLayout() {
        return R.layout.activity_nearby_driver_gridview;
    }

    @Override
    public void initEventAndData() {

        Intent intent = getIntent();
         // Kept in a field because showSuccessHomeData picks its branch from it when the response
         // arrives.
         isInner = intent.getBooleanExtra("isInner",false);
        if(isInner){
            tvBaseTitle.setText("附近市内司机");
        }else{
            tvBaseTitle.setText("附近跨城司机");
        }

        code = intent.getStringExtra("code");
        loc = intent.getStringExtra("loc");
        // Both extras are required in either mode; if either is null or empty the screen closes,
        // and the return keeps any listener or request from being set up after finish().
        if(TextUtils.isEmpty(code) || TextUtils.isEmpty(loc)){
            ToastUtil.showToast("未获取到位置，请重试");
            finish();
            return;
        }

        setPullRefresher();

        searchMap.put("code",code);
        searchMap.put("loc",loc);
        // Only code and loc are sent, and every pull-to-refresh reuses this same map unchanged.
        mPresenter.getHomeData(searchMap);
    }


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void showSuccessData(List<SFNearbyBean> datas, long total) {

    }

    @Override
    public void showErrorData(String message) {
        if(message != null && message.equals("订单已接单")){
            finish();
        }

    }

    @Override
    public void showSuccessNextPageData(List<SFNearbyBean> datas, long total) {

    }

    @Override
    public void showSuccessHomeData(HomeDataBean bean) {
        if(isInner){
            final List<HomeDataBean.NeartBean> neart = bean.getNeart();
            // An empty or null neart list only shows a toast and leaves any grid from an earlier
            // response in place.
            if(neart != null && neart.size() > 0){
                MyHomeDataGridAdapter adapter = new MyHomeDataGridAdapter<HomeDataBean.NeartBean>(this,neart);
                gvHostCity.setAdapter(adapter);

                gvHostCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SFNearbyDriverGridViewActivity.this, SFNearbyDriverActivity.class);
                        // Opens the list in in-city mode with the tapped entry's id as ttid,
                        // together with this screen's code and loc.
                        intent.putExtra("ttid",  neart.get(position).getId());
                        intent.putExtra("code", code);
                        intent.putExtra("isInner", true);
                        intent.putExtra("loc", loc);
                        startActivity(intent);
                    }
                });

            }else{
                ToastUtil.showToast("没有数据");
            }

        }else{
            // The cross-city branch has no emptiness check; nearc goes to the adapter as returned.
            final List<HomeDataBean.NearcBean> nearc = bean.getNearc();
            MyHomeDataGridAdapter adapter = new MyHomeDataGridAdapter<HomeDataBean.NearcBean>(this,nearc);
            gvHostCity.setAdapter(adapter);

            gvHostCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(SFNearbyDriverGridViewActivity.this, SFNearbyDriverActivity.class);
                    // No isInner extra is set, so the list screen falls back to cross-city mode,
                    // with this screen's code as scode and the tapped entry's code as tcode; the
                    // loc sent is not read in that mode.
                    intent.putExtra("tcode",  nearc.get(position).getCode());
                    intent.putExtra("scode", code);
                    intent.putExtra("loc", searchMap.get("loc"));
                    startActivity(intent);

                }
            });

        }

    }


    private void setPullRefresher() {
        // The grid is not paged, so only pull-to-refresh is enabled, and it re-requests the whole
        // home data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getHomeData(searchMap);
                // The spinner stops after a fixed 1500 ms, whenever the response comes back.
                refreshlayout.finishRefresh(1500);

            }
        });


    }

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


}
