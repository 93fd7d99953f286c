/*
 * Lets the user choose a boarding or drop-off point on an AMap map, either by dragging the map
 * under a fixed centre marker or by typing a keyword and tapping a result in a list. Each camera
 * move blanks the address panel, and each camera stop runs a nearby-POI search whose closest hit
 * fills the title, detail, POI id and area code. Keyword results become PointBean rows whose
 * "lng,lat" string is parsed back on tap to recentre the map, and a picked city is geocoded to
 * recentre it too. The start_address extra sets the mode: when empty, the chosen point is returned
 * to the caller, otherwise a reservation screen is opened with both endpoints. The map view gets
 * every activity lifecycle call forwarded to it.
 */
package com.jalvibex.passenger.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braritix.msrlib.utils.DensityUtil;
import com.braritix.msrlib.view.citypicker.CityPicker;
import com.braritix.msrlib.view.citypicker.adapter.OnPickListener;
import com.braritix.msrlib.view.citypicker.model.City;
import com.braritix.msrlib.view.citypicker.model.HotCity;
import com.braritix.msrlib.view.citypicker.model.LocatedCity;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.contract.HitchhikerMapSearchActivityContract;
import com.jalvibex.passenger.presenter.activity.HitchhikerMapSearchActivityPresenter;
import com.jalvibex.passenger.ui.adapter.SearchAdressCityAdapter;
import com.jalvibex.passenger.utils.AMapSearchUtil;
import com.jalvibex.passenger.utils.AdapterUtils;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class HitchhikerMapSearchActivity extends BaseActivity<HitchhikerMapSearchActivityPresenter> implements HitchhikerMapSearchActivityContract.View, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    private static String TAG = "HitchhikerMapSearchActivity";
    @BindView(R.id.mapview)
    MapView mapView;
    private AMap aMap;
    private Marker mCenterMarker;
    private MarkerOptions mMarkerOptions;
    private LatLonPoint mCurrentPoint;
    /**
     * Set to the current time at each camera stop; a nearby-search reply carrying a different id
     * is ignored, so a slow reply for an earlier map position cannot overwrite the panel.
     */
    private long mSearchId;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_show_title)
    TextView tvshowTile;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address_detai)
    TextView tvAddressDetai;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.iv_tolocation)
    ImageView ivL;
    @BindView(R.id.rl_map)
    LinearLayout rlMap;
    private String spid;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;

    /**
     * Fallback position used by onMapLoaded and the locate button until the first successful
     * location fix overwrites both values.
     */
    private double mCurrentLat = 39.90403;
    private double mCurrentLng = 116.407526;
    private SearchAdressCityAdapter myAdapter;
    /**
     * cityCode and cityName start from the intent and are replaced when the user picks a city;
     * cityName is the area passed to the keyword POI search.
     */
    private String cityCode;
    private String cityName;
    /**
     * Non-empty only when the start point was already chosen; this screen then picks the drop-off
     * point and opens a reservation screen instead of returning a result.
     */
    private String start_address;
    private String startadressNocity;
    private boolean isDriver;
    private double latitude_start;
    private double longitude_start;

    @Override
    public int getLayout() {
        return R.layout.activity_hitch_mapsearch;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置地点");
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    private String startAdcode;
    /**
     * Area code of the nearest POI at the last camera stop, sent as startAdcode or endAdcode on
     * submit.
     */
    private String adcode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * City name of the nearest POI, falling back to its district name when the city name is empty.
     */
    private String startadress_city;
    /**
     * Copies of the intent's city that the picker never changes, so the picker's locate entry
     * still reports the starting city after the user picks another.
     */
    private String cityName_location;
    private String cityCode_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get the saved state here, before getMap is called below.
        mapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the location permission is requested at run time through the dispatcher,
            // whose result comes back through onRequestPermissionsResult.
            HitchhikerMapSearchActivityPermissionsDispatcher.NeedLocationPermissionWithPermissionCheck(this);
        }

        cityCode = intent.getStringExtra("cityCode");
        cityName = intent.getStringExtra("cityName");
        cityCode_location = cityCode;
        cityName_location = cityName;
        isDriver = intent.getBooleanExtra("isDriver", false);
        start_address = intent.getStringExtra("start_address");
        startadressNocity = intent.getStringExtra("startadressNocity");
        latitude_start = intent.getDoubleExtra("latitude_start", 0.0);
        longitude_start = intent.getDoubleExtra("longitude_start", 0.0);
        startAdcode = intent.getStringExtra("startAdcode");
        spid = intent.getStringExtra("spid");
        // With no city from the intent, a "locating" placeholder is shown.
        if (TextUtils.isEmpty(cityName)) {
            tv_city.setText("定位中");

        } else {
            tv_city.setText(cityName);
        }

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The analytics event depends on both the mode and isDriver, while the button label and
        // icon depend only on the mode.
        if (TextUtils.isEmpty(start_address)) {//设置地点为上车
            if (isDriver) {
                MobclickAgent.onEvent(this, "Driver_click_departure_address");
            } else {
                MobclickAgent.onEvent(this, "HomePage_click_departure_address");
            }
            tvAddressName.setText("在这里上车");
            ivStatus.setImageResource(R.mipmap.bts_nav_to_start_ic);
        } else {
            if (isDriver) {
                MobclickAgent.onEvent(this, "Driver_click_arrival_address");
            } else {
                MobclickAgent.onEvent(this, "HomePage_click_arrival_address");
            }
            tvAddressName.setText("在这里下车");
            ivStatus.setImageResource(R.mipmap.bts_nav_to_end_ic);
        }
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(60*1000);
        // Alpha 127 and 19 out of 255 make the accuracy circle's border about half opaque and its
        // fill about 7% opaque.
        myLocationStyle.strokeColor(Color.argb(127, 0, 112, 217));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(19, 0, 112, 217));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // The camera listener drives the address lookup: onCameraChange blanks the panel and
        // onCameraChangeFinish fills it.
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Sets the maximum zoom to the map's own current maximum, so the zoom range stays as it
        // is.
        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());// 设置地图可缩放大小
        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示缩放按钮

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                if (location != null) {
                    Bundle bundle = location.getExtras();
                    if (bundle != null) {
                        // A missing error code reads as -1, so only an explicit 0 counts as a good
                        // fix.
                        int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE, -1);
                        if (errorCode == 0) {
                            mCurrentLat = location.getLatitude();
                            mCurrentLng = location.getLongitude();
                            // Each good fix stores the coordinates for the locate button and
                            // recentres at zoom 15, which ends in onCameraChangeFinish and a fresh
                            // address lookup.
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 15);
                            aMap.moveCamera(cameraUpdate);
                        }
                    }
                }

            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //地图加载完成
                aMap.setMyLocationEnabled(true);//设置可触发定位监听回调
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                // The marker is placed only after the map has loaded, at the fallback or the
                // latest fix.
                initMarker(new LatLng(mCurrentLat, mCurrentLng));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built on showDataList itself, so later clear/add calls followed by
        // notifyDataSetChanged refresh the rows.
        myAdapter = new SearchAdressCityAdapter(R.layout.adapter_searchadress, showDataList);
        mRecyclerView.setAdapter(myAdapter);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts a new search. Non-empty text swaps the map panel for the result
                // list, and empty text clears the list and brings the map back.
                String tempName = editable.toString().trim();

                if (!TextUtils.isEmpty(tempName)) {
                    ivClearMob.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.INVISIBLE);
                    searchPoi(tempName, cityName);
                } else {
                    ivClearMob.setVisibility(View.INVISIBLE);
                    showDataList.clear();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    rlMap.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchPoi(String keyWord, String mCity) {
        // The query is kept in a field so onPoiSearched can drop replies that belong to an earlier
        // keyword.
        query = new PoiSearch.Query(keyWord, "", mCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Only the first page, with at most 30 items, is requested.
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }


    /**
     * Clears every overlay, adds one marker and pins it to the centre of the map view by pixels.
     * After that, moving the camera is what changes the chosen point. The options object is reused
     * across calls, and its position is set only when it is first created.
     */
    public void initMarker(LatLng latLng) {
        if (aMap != null) {
            aMap.clear();
        }
        if (mMarkerOptions == null) {
            mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(latLng);
            mMarkerOptions.draggable(false);
        }
        mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
        mCenterMarker = aMap.addMarker(mMarkerOptions);
        // Pixel placement needs the view's measured size, so it waits for a layout pass.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so it runs only for the first layout after
                        // this call.
                        mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Shifting right by one halves the size, so for example a 1080×1920 view
                        // pins the marker at (540, 960).
                        mCenterMarker.setPositionByPixels(mapView.getWidth() >> 1, mapView.getHeight() >> 1);
                        mCenterMarker.showInfoWindow();
                    }
                });
        // Moving the camera fires onCameraChangeFinish, which looks up the address at the new
        // centre.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The "定位中" text also blocks submission, because the tv_ok handler checks for it.
        tvAddressTitle.setText("定位中...");// 移动过程中的位置更新
        tvshowTile.setText("");
        tvAddressDetai.setText("");
        tvAddressDetai.setVisibility(View.GONE);
    }

    private LatLng latLng;

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        startJumpAnimation();

        // A new id for each stop makes any reply still pending for an older stop stale.
        mSearchId = System.currentTimeMillis();
        // 拖动地图监听地图停止事件回调
        latLng = cameraPosition.target;
        AMapSearchUtil.getPoiSearch(this, mSearchId, latLng.latitude, latLng.longitude, new AMapSearchUtil.OnLatestPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode, long searchId) {
                //获取返回结果，更新地理位置列表
                if (searchId != mSearchId) return;
                List<PoiItem> pois = poiResult.getPois();
                // An empty result sets the "not supported" title, and the submit button does
                // nothing on that title.
                if (pois.size() > 0) {
                    // Pick the item nearest to the point under the marker. get() cannot fail here
                    // because the list was checked to be non-empty.
                    PoiItem minMapItem = pois.stream().min(Comparator.comparingDouble((PoiItem p) -> AMapUtils.calculateLineDistance(cameraPosition.target,
                            new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude())))).get();
                    // The chosen POI is the one with the smallest straight-line distance from the
                    // camera target, so its area code and city describe the point under the
                    // marker.
                    adcode = minMapItem.getAdCode();
                    startadress_city = TextUtils.isEmpty(minMapItem.getCityName()) ? minMapItem.getAdName() : minMapItem.getCityName();
                    tvAddressTitle.setText(minMapItem.getTitle());
                    if (!TextUtils.isEmpty(minMapItem.getPoiId())) {
                        // An empty string is stored when there is no POI id, so the submit handler
                        // always reads a String tag after a successful lookup.
                        tvAddressTitle.setTag(minMapItem.getPoiId());
                    } else {
                        tvAddressTitle.setTag("");
                    }
                    tvshowTile.setText(minMapItem.getTitle());
                    // The ternary covers only the first branch. An empty district gives the city
                    // name alone, otherwise the result is district + "·" + snippet, e.g. district
                    // "Haidian" and snippet "Road 1" give "Haidian·Road 1".
                    String s = TextUtils.isEmpty(minMapItem.getAdName()) ? minMapItem.getCityName() : minMapItem.getAdName() + "·" + minMapItem.getSnippet();
                    // Clearing the search box runs afterTextChanged, which hides the list and
                    // shows the map panel again.
                    tvSearch.setText("");
                    if (TextUtils.isEmpty(s)) {
                        tvAddressDetai.setVisibility(View.GONE);
                    } else {
                        tvAddressDetai.setVisibility(View.VISIBLE);
                        tvAddressDetai.setText(s);
                    }
                } else {
                    tvAddressTitle.setText("当前位置不支持下单");
                    tvshowTile.setText("");
                    tvAddressDetai.setText("");
                    tvAddressDetai.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode, long searchId) {

            }
        });

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Replies for any query other than the latest are dropped. A null result passes and only
        // clears the list.
        if (poiResult != null && !query.equals(poiResult.getQuery()))
            return;
        // The list is cleared and refreshed first, so no rows from an older search remain if this
        // reply has nothing.
        showDataList.clear();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }

        if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {


            List<PoiItem> pois = poiResult.getPois();
            for (PoiItem poiItem : pois) {
                // Items without coordinates are skipped, because each row's loc string is built
                // from them.
                if (poiItem.getLatLonPoint() != null) {
                    StationsDetailBean.PointBean bean = new StationsDetailBean.PointBean();
                    bean.setName(poiItem.getTitle());
                    bean.setCityName(poiItem.getCityName());
                    // loc is "longitude,latitude", each cut toward zero to 6 decimals, e.g.
                    // 116.4075269 becomes "116.407526". The item click handler relies on this
                    // order.
                    bean.setLoc(BigDecimal.valueOf(poiItem.getLatLonPoint().getLongitude()).setScale(6, BigDecimal.ROUND_DOWN).toString() + "," + BigDecimal.valueOf(poiItem.getLatLonPoint().getLatitude()).setScale(6, BigDecimal.ROUND_DOWN).toString());
                    bean.setMemo(poiItem.getSnippet());
                    bean.setRecommend(false);
                    showDataList.add(bean);
                }
            }
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            }
        }

        if (showDataList != null && showDataList.size() > 0) {
            // The click listener is set again on each non-empty result. A tap shows the row's city
            // name and recentres the marker. Any parse failure is swallowed, so a bad row does
            // nothing.
            myAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    try {
                        StationsDetailBean.PointBean adressBean = showDataList.get(position);
                        String loc = adressBean.getLoc();
                        tv_city.setText(adressBean.getCityName());
                        // Index 1 is the latitude and index 0 the longitude, matching the order in
                        // which loc was built.
                        LatLng point = new LatLng(Double.parseDouble(loc.split(",")[1]), Double.parseDouble(loc.split(",")[0]));
                        initMarker(point);
                    } catch (Exception e) {

                    }

                }
            });
        } else {
            // With no rows, the adapter shows an empty view with a "no data found" message.
            AdapterUtils.showEmptyView(myAdapter, this, mRecyclerView, "没有检索到数据");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    private PoiSearch.Query query;
    private MyLocationStyle myLocationStyle;

    @Override
    public void showSuccessData(String model) {

    }

    @Override
    public void showErrorData(String message) {

    }

    /**
     * Backing list shared with myAdapter; only the keyword search callbacks change it.
     */
    private List<StationsDetailBean.PointBean> showDataList = new ArrayList<>();

    @OnClick({R.id.iv_clear_mob, R.id.iv_tolocation, R.id.ll_back, R.id.tv_ok, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_mob:
                tvSearch.setText("");
                break;
            case R.id.iv_tolocation:
                // Uses the last good fix, or the fallback position if no fix has arrived yet.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 15);
                if (aMap != null) {
                    aMap.moveCamera(cameraUpdate);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_ok:
                // This is the title text, not the view tag; the POI id is read from the tag
                // further down.
                String tag = tvAddressTitle.getText().toString().trim();
                // Refused while the title is empty or still shows the placeholder set by
                // onCameraChange.
                if (tag.contains("定位中") || TextUtils.isEmpty(tag)) {
                    ToastUtil.showToast("正在获取位置");
                } else if (tag.equals("当前位置不支持下单")) {

                } else {
                    // Pick-up mode returns the chosen point to the caller with RESULT_OK.
                    if (TextUtils.isEmpty(start_address)) {
                        if (isDriver) {
                            MobclickAgent.onEvent(this, "Driver_submit_departure_address");
                        } else {
                            MobclickAgent.onEvent(this, "AddressSubmitPage_submit_departure_address");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("start_address_nocity", tag);
                        // The tag holds the POI id or an empty string. TextUtils.isEmpty also
                        // treats null as empty, so the id is added only when present.
                        String poiId = (String) tvAddressTitle.getTag();
                        if (!TextUtils.isEmpty(poiId)) {
                            intent.putExtra("poiId", poiId);
                        }
                        intent.putExtra("startadress_city", startadress_city);
                        intent.putExtra("latitude", latLng.latitude);
                        intent.putExtra("startAdcode", adcode);
                        intent.putExtra("longitude", latLng.longitude);
                        setResult(RESULT_OK, intent);
                    } else {

                        if (isDriver) {
                            MobclickAgent.onEvent(this, "Driver_submit_arrival_address");
                        } else {
                            MobclickAgent.onEvent(this, "AddressSubmitPage_submit_arrival_address");
                        }
                        // Drop-off mode passes on the start data from the intent, adds the chosen
                        // end point, and opens the driver or passenger reservation screen.
                        Intent intent;
                        if (isDriver) {
                            intent = new Intent(this, ReservationDriverActivity.class);
                        } else {
                            intent = new Intent(this, ReservationActivity.class);
                        }
                        intent.putExtra("start_address", start_address);
                        intent.putExtra("startadressNocity", startadressNocity);
                        intent.putExtra("startAdcode", startAdcode);
                        intent.putExtra("endAdcode", adcode);
                        String poiId = (String) tvAddressTitle.getTag();
                        if (!TextUtils.isEmpty(poiId)) {
                            intent.putExtra("poiId", poiId);
                        }
                        if (!TextUtils.isEmpty(spid)) {
                            intent.putExtra("spid", spid);
                        }
                        intent.putExtra("latitude_start", latitude_start);
                        intent.putExtra("longitude_start", longitude_start);
                        // end_address joins the city and the title with " · ", while
                        // end_address_nocity carries the title alone.
                        intent.putExtra("end_address", startadress_city + " · " + tvAddressTitle.getText().toString().trim());
                        intent.putExtra("end_address_nocity", tvAddressTitle.getText().toString().trim());
                        intent.putExtra("latitude_end", latLng.latitude);
                        intent.putExtra("longitude_end", latLng.longitude);
                        startActivity(intent);
                    }
                    // The screen closes in both modes after a successful submit.
                    finish();
                }
                break;
            case R.id.tv_city:
                List<HotCity> hotCities = new ArrayList<>();
                // Hot cities appear at the top of the picker, and their codes are passed to it as
                // written.
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));

                CityPicker cityPicker = CityPicker.from(this)
                        .enableAnimation(true)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // Picking a city updates the keyword search area and the shown
                                // name, then geocodes the name to recentre the map.
                                cityName = data.getName();
                                tv_city.setText(cityName);
                                cityCode = data.getCode();
                                getLatlon(cityName);
                            }

                            @Override
                            public void onLocate() {
                                // The locate entry is answered after 100 ms with the city that
                                // came in the intent, not a new location fix.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(HitchhikerMapSearchActivity.this)
                                                .locateComplete(new LocatedCity(cityName_location, cityName_location, cityCode_location), CityPicker.SUCCESS);
                                    }
                                }, 100);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                cityPicker.show();
                break;
        }
    }

    void NeedLocationPermission() {

    }

    /**
     * Makes the centre marker hop on each camera stop. It finds the screen point 20 dp above the
     * marker, converts it back to map coordinates and animates toward it for 400 ms.
     */
    public void startJumpAnimation() {
        if (mCenterMarker != null) {
            // 根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mCenterMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting moves the target up.
            point.y -= DensityUtil.dp2px(20);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            // 使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The curve gives 0 at the start, 0.375 at 0.25 and 0.5 at the midpoint.
                        // Past the midpoint the square-root branch gives about 0.067 at 0.75 and 0
                        // at the end, so the marker rises at most half the 20 dp and lands where
                        // it began.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            // 整个移动所需要的时间
            animation.setDuration(400);
            //设置动画
            mCenterMarker.setAnimation(animation);
            //开始动画
            mCenterMarker.startAnimation();
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    GeocodeSearch geocodeSearch;

    /**
     * Geocodes a city name, passing it as both the address and the city. The first match recentres
     * the marker. An empty match list is only logged, and a non-success code is ignored.
     */
    private void getLatlon(final String address) {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {

                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);

                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        initMarker(new LatLng(latitude, longitude));
                    } else {
                        MyLog.e(TAG, "onGeocodeSearched: 未搜索到");
                    }

                }
            }
        });

        geocodeQuery = new GeocodeQuery(address.trim(), address.trim());// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    GeocodeQuery geocodeQuery;

    /**
     * Static helper that turns a map LatLng into the search API's LatLonPoint.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can complete the permission request started in onCreate.
        HitchhikerMapSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Offers to open this app's system settings page so the user can enable location. Cancel just
     * closes the dialog.
     */
    void OnNeverAsk() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("手机定位应用权限未开启，无法获取到您的准确位置信息，是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Each lifecycle callback is forwarded to the map view, which needs them for rendering and
     * cleanup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }
}
