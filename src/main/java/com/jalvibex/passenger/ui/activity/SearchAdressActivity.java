/*
 * Lists the points that the presenter returns for a station and returns the tapped point to the
 * caller. The map button can also produce the result. Start-up reads the extras, sets up the list
 * and the map button, and then asks the presenter for the station details by "sid" and "lid".
 * showSuccessData fills points and areas, which the list click and the map button both read. An OK
 * result from the map screen is passed through as this screen's own result.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.HistoryStationBean;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.contract.SearchAdressActivityContract;
import com.jalvibex.passenger.presenter.activity.SearchAdressActivityPresenter;
import com.jalvibex.passenger.ui.adapter.SearchAdressCityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pick-up or drop-off point of a line station ("sid", line "lid"), from its list of points or on the map
 * within its service areas (MapSearchActivity): returns its "loc" and "name".
 */
public class SearchAdressActivity extends BaseActivity<SearchAdressActivityPresenter> implements SearchAdressActivityContract.View {
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged;
     * clicks index into it by position.
     */
    private final List<StationsDetailBean.PointBean> points = new ArrayList<>();
    /**
     * Declared as ArrayList so the whole list can be put into the map screen's intent as a
     * Serializable extra.
     */
    private final ArrayList<StationsDetailBean.AreaBean> areas = new ArrayList<>();
    private TextView onMap;
    private SearchAdressCityAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void initEventAndData() {
        Intent in = getIntent();
        // isUp picks the pick-up or drop-off title and which of "start_code" or "end_code" goes to
        // the map screen; a missing extra means false, the drop-off case.
        boolean isUp = in.getBooleanExtra("isUp", false);
        ((TextView) findViewById(R.id.tv_base_title)).setText(isUp ? "选择上车点" : "选择下车点");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdressCityAdapter(R.layout.adapter_searchadress, points);
        rv.setAdapter(adapter);
        AdapterUtils.showEmptyView(adapter, this, rv, "暂无可选地点");
        // Returns the tapped point's loc and name as the result and closes.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            data.putExtra("loc", points.get(position).getLoc());
            data.putExtra("name", points.get(position).getName());
            setResult(RESULT_OK, data);
            finish();
        });
        onMap = findViewById(R.id.tv_base_right);
        onMap.setText("地图选点");
        // Starts the map from the first point. showSuccessData hides this button whenever points
        // or areas is empty, which keeps get(0) from running on an empty list. onActivityResult
        // does not check the request code 1.
        onMap.setOnClickListener(v -> startActivityForResult(new Intent(this, MapSearchActivity.class)
                .putExtra("loc", points.get(0).getLoc()).putExtra("name", points.get(0).getName())
                .putExtra("code", in.getStringExtra(isUp ? "start_code" : "end_code"))
                .putExtra("end_address", in.getStringExtra("end_address")).putExtra("isUp", isUp)
                .putExtra("areaBeanList", areas), 1));
        // Both keys go into the request; a missing extra puts a null value, which HashMap accepts.
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", in.getStringExtra("sid"));
        map.put("lid", in.getStringExtra("lid"));
        mPresenter.getStationDetails(map);
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String msg) {
    }

    @Override
    public void showSuccessData(StationsDetailBean resultBean) {
        // Replaces rather than appends, and treats a null list in the response as empty.
        points.clear();
        if (resultBean.getPoints() != null) points.addAll(resultBean.getPoints());
        adapter.notifyDataSetChanged();
        areas.clear();
        if (resultBean.getAreas() != null) areas.addAll(resultBean.getAreas());
        // Shown only when both lists have entries, because the click handler reads points.get(0)
        // and passes areas on.
        onMap.setVisibility(areas.isEmpty() || points.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that has data is forwarded unchanged, whatever its request code, so the
        // caller gets the map's extras directly; a cancel leaves this list open.
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void showSuccessHistoryStation(List<HistoryStationBean> list, long total) {
    }
}
