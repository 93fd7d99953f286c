/*
 * Lets the user search places by keyword within one city, pick one, and complete it with a contact
 * name, a phone number and a memo before it is returned. Each text change starts an asynchronous
 * AMap POI search, and onPoiSearched turns the newest results into PointBean entries in the list.
 * A tap on an entry makes it the current bean. submit validates bean, the name and the phone,
 * writes the extra fields into bean and calls done, which a subclass can override; here done
 * returns bean as "addressBean".
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.contract.UUAddressActivityContract;
import com.jalvibex.passenger.presenter.activity.UUAddressActivityPresenter;
import com.jalvibex.passenger.ui.adapter.SearchAdressCityAdapter;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.RegexpKit;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑腿 address: find a place in the city by keyword, add door number and contact, and return it
 * as "addressBean". Starts from the "addressBean" extra, or from the "cityName"/"cityCode" extras.
 */
public class UUSendStartAddressActivity extends BaseActivity<UUAddressActivityPresenter> implements UUAddressActivityContract.View, PoiSearch.OnPoiSearchListener {
    /**
     * Backs the adapter in place and is replaced by each accepted search response.
     */
    private final List<StationsDetailBean.PointBean> places = new ArrayList<>();
    private SearchAdressCityAdapter adapter;
    /**
     * Package-visible so a subclass can read and reset it. Null means no place has been picked,
     * and both showAddress and submit check for that.
     */
    StationsDetailBean.PointBean bean;
    private TextView tvAddress;
    /**
     * Scopes every search and fills any result that lacks its own city name or code. Taken from
     * bean when one was passed in, otherwise from the "cityName" and "cityCode" extras.
     */
    private String cityName, cityCode;
    /**
     * The latest query. onPoiSearched compares each response against it to drop answers to older
     * keywords.
     */
    private PoiSearch.Query query;

    @Override
    public int getLayout() {
        return R.layout.activity_uu_address;
    }

    @Override
    public void initEventAndData() {
        // The extra may be absent, which leaves bean null and takes the city from the other
        // extras.
        bean = (StationsDetailBean.PointBean) getIntent().getSerializableExtra("addressBean");
        cityName = bean != null ? bean.getCityName() : getIntent().getStringExtra("cityName");
        cityCode = bean != null ? bean.getAdCode() : getIntent().getStringExtra("cityCode");
        ((TextView) findViewById(R.id.tv_base_title)).setText("填写地址");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // tvAddress must be found before the first showAddress, which writes into it.
        tvAddress = findViewById(R.id.tv_address_name);
        showAddress();
        ((EditText) findViewById(R.id.et_name)).setText(CacheUtil.getUserName());
        ((EditText) findViewById(R.id.et_phone)).setText(CacheUtil.getMob());
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdressCityAdapter(R.layout.adapter_searchadress, places);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The tapped list object itself becomes bean, so the later memo, name and phone edits
            // are written into that list entry.
            bean = places.get(position);
            showAddress();
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke replaces the query field, so only the response to the newest text
                // passes the check in onPoiSearched. An empty or all-space text is still sent as a
                // search.
                query = new PoiSearch.Query(s.toString().trim(), "", cityName);
                // Only the first page of up to 20 results is requested.
                query.setPageSize(20);
                query.setPageNum(1);
                PoiSearch search = new PoiSearch(UUSendStartAddressActivity.this, query);
                search.setOnPoiSearchListener(UUSendStartAddressActivity.this);
                search.searchPOIAsyn();
            }
        });
        findViewById(R.id.bt_ok).setOnClickListener(v -> submit());
    }

    void showAddress() {
        // Shows the city and the place name, so city "X" and name "Y" read "X · Y".
        tvAddress.setText(bean == null ? "请搜索并选择地址" : bean.getCityName() + " · " + bean.getName());
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        String phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        // Checks run in order and stop at the first failure: an address is picked, the contact
        // name is not empty, and the phone passes RegexpKit.verifyMobile.
        if (bean == null) {
            ToastUtil.showToast("请选择地址");
        } else if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写联系人");
        } else if (!RegexpKit.verifyMobile(phone)) {
            ToastUtil.showToast("请填写正确的手机号");
        } else {
            // The fields are written only after every check passes, so a failed submit leaves bean
            // unchanged.
            bean.setMemo(((EditText) findViewById(R.id.et_memo)).getText().toString().trim());
            bean.setXingming(name);
            bean.setPhone(phone);
            done();
        }
    }

    /**
     * Hook for what happens to the completed bean: here it becomes this screen's result, and the
     * subclass places an order instead.
     */
    void done() {
        setResult(RESULT_OK, new Intent().putExtra("addressBean", bean));
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A response whose query differs from the current one is stale and ignored. A null result
        // skips the comparison and just empties the list; rCode is not checked.
        if (result != null && !query.equals(result.getQuery())) {
            return;
        }
        places.clear();
        if (result != null) {
            // Each POI becomes a PointBean. An empty city name or code falls back to the search
            // city, and loc is "longitude,latitude", so 116.4 and 39.9 give "116.4,39.9".
            for (PoiItem item : result.getPois()) {
                StationsDetailBean.PointBean p = new StationsDetailBean.PointBean();
                LatLonPoint point = item.getLatLonPoint();
                p.setName(item.getTitle());
                p.setMemo(item.getSnippet());
                p.setCityName(TextUtils.isEmpty(item.getCityName()) ? cityName : item.getCityName());
                p.setAdCode(TextUtils.isEmpty(item.getAdCode()) ? cityCode : item.getAdCode());
                p.setLoc(point.getLongitude() + "," + point.getLatitude());
                places.add(p);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }
}
