/*
 * Lists the trips between two stops for today, tomorrow or the day after, and opens
 * LineConfigActivity for a chosen trip. The stop ids, names and codes arrive as Intent extras. The
 * ids and the chosen day go into searchMap, which is sent to the presenter's getStationRoutes on
 * startup and on every tab change. Each result comes back through showSuccessData, which builds a
 * new adapter and forwards the extras and the list's day to the next screen.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.TripPlanListBean;
import com.jalvibex.passenger.contract.TripPlanListActivityContract;
import com.jalvibex.passenger.presenter.activity.TripPlanListActivityPresenter;
import com.jalvibex.passenger.ui.adapter.TripPlanListActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class TripPlanListActivity extends BaseActivity<TripPlanListActivityPresenter> implements TripPlanListActivityContract.View {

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

    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tabs_select_time)
    TabLayout tabsSelectTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TripPlanListActivityAdapter myAdapter;

    /**
     * Query parameters sid, tid and day; only day changes after startup, when a different tab is
     * selected.
     */
    HashMap<String, String> searchMap = new HashMap<>();
    private String end_address;
    private String start_adress;
    private String end_address_id;
    private String start_adress_id;
    private String search_day;
    private String end_code;
    private String start_code;

    @Override
    public int getLayout() {
        return R.layout.activity_tripplan;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("");

        // Extras missing from the launching Intent stay null and are forwarded as null when a trip
        // is opened.
        Intent intent = getIntent();
        start_adress_id = intent.getStringExtra("start_adress_id");
        end_address_id = intent.getStringExtra("end_address_id");
        start_adress = intent.getStringExtra("start_adress");
        end_address = intent.getStringExtra("end_address");
        start_code = intent.getStringExtra("start_code");
        end_code = intent.getStringExtra("end_code");

        tvAddressStart.setText(start_adress);
        tvAddressEnd.setText(end_address);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The initial query date is today, computed the same way as the first tab.
        search_day = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
        // String concatenation turns a null id into the text "null" rather than leaving the value
        // null.
        searchMap.put("sid", start_adress_id + "");
        searchMap.put("tid", end_address_id + "");
        searchMap.put("day", search_day);

        // The three tabs map to day offsets 0, 1 and 2. The listener is attached only after they
        // are added, so the first tab's automatic selection sends no request; the explicit call at
        // the end of this method performs the first load.
        tabsSelectTime.addTab(tabsSelectTime.newTab().setText("今天"));
        tabsSelectTime.addTab(tabsSelectTime.newTab().setText("明天"));
        tabsSelectTime.addTab(tabsSelectTime.newTab().setText("后天"));
        tabsSelectTime.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        //今天
                        search_day = DateFormatUtils.long2Str(System.currentTimeMillis(), false);
                        searchMap.put("day", search_day);
                        mPresenter.getStationRoutes(searchMap);
                        break;
                    case 1:
                        // Offsets 1 and 2 come from a separate helper rather than from long2Str,
                        // so the format of day depends on both helpers agreeing.
                        search_day = DateFormatUtils.getSpecifiedDayAfter_(1);
                        searchMap.put("day", search_day);
                        mPresenter.getStationRoutes(searchMap);
                        break;
                    case 2:
                        search_day = DateFormatUtils.getSpecifiedDayAfter_(2);
                        searchMap.put("day", search_day);
                        mPresenter.getStationRoutes(searchMap);
                        break;
                }
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload the
            // list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPresenter.getStationRoutes(searchMap);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessData(final List<TripPlanListBean> data, long time) {
        // The day is read once when the result is displayed, so a later tab switch that changes
        // searchMap before the next response does not alter what this list's clicks send.
        final String listDay = searchMap.get("day");
        myAdapter = new TripPlanListActivityAdapter(R.layout.adapter_tripplan_list, data);
        recyclerView.setAdapter(myAdapter);

        if (data == null || data.size() <= 0) {
            AdapterUtils.showEmptyView(myAdapter, this, recyclerView, "暂无班次");
        }

        //列表项点击事件
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

                TripPlanListBean tripPlanListBean = data.get(position);
                // A trip with zero or negative seats shows a message and stays on this screen.
                if (tripPlanListBean.getSeats() <= 0) {
                    ToastUtil.showToast("没有余票可以预订...");
                    return;
                }
                //选择班次
                Intent intent = new Intent(TripPlanListActivity.this, LineConfigActivity.class);
                // The bean is cast to Serializable for the extra, so TripPlanListBean must
                // implement it or this line throws ClassCastException.
                intent.putExtra("select_data", (Serializable) data.get(position));
                // Forwards the day the displayed list was loaded for, together with the endpoint extras
                // received at launch.
                intent.putExtra("day", listDay);
                intent.putExtra("end_address_id", end_address_id);
                intent.putExtra("start_adress_id", start_adress_id);
                intent.putExtra("start_code", start_code);
                intent.putExtra("end_code", end_code);
                intent.putExtra("start_adress", start_adress);
                intent.putExtra("end_address", end_address);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showErrorData(String s) {

    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
