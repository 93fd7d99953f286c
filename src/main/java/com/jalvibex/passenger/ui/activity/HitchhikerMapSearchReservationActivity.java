/*
 * Lets the passenger pick a pick-up or drop-off point on an AMap map and hands it back to the
 * caller as an activity result. The intent's start_address or end_address sets the mode and the
 * city. Its latitude and longitude place a marker that stays at the screen centre. Whenever the
 * camera stops, a nearby-POI lookup fills the address panel with the closest POI. Typing in the
 * search box runs a keyword POI search in the current city and swaps the map for a result list
 * whose rows move the marker, while the city picker changes that city and geocodes it to recentre
 * the map. The confirm tap packs the shown POI, its city, coordinates and adcode into the result,
 * and the MapView's lifecycle calls are forwarded from the activity's own.
 */
package com.jalvibex.passenger.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.amap.api.maps.UiSettings;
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
import com.jalvibex.passenger.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * describe: 地图检索
 */
@RuntimePermissions
public class HitchhikerMapSearchReservationActivity extends BaseActivity<HitchhikerMapSearchActivityPresenter>
        implements HitchhikerMapSearchActivityContract.View,
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address_detai)
    TextView tvAddressDetai;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_show_title)
    TextView tvshowTile;
    @BindView(R.id.iv_tolocation)
    ImageView ivL;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_map)
    LinearLayout rlMap;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private double mCurrentLat;
    private double mCurrentLng;
    private String start_address;
    private String end_address;
    /**
     * City of the chosen POI, or its district name when the POI has no city; it prefixes the
     * returned address.
     */
    private String startadress_city;
    /**
     * Set only when the camera stops moving; the confirm click reads it as the chosen point.
     */
    private LatLng latLng;
    /**
     * Area code of the nearest POI from the last camera stop, returned as the adcode extra.
     */
    private String adcode;
    private String spid;
    /**
     * Most recent keyword query; onPoiSearched drops any reply whose query differs, so a slow
     * reply to an earlier keystroke can't overwrite newer rows.
     */
    private PoiSearch.Query query;
    /**
     * Created on the first initMarker call and reused afterwards, so its stored position stays the
     * first target; the marker is placed by pixels after each add.
     */
    private MarkerOptions mMarkerOptions;
    /**
     * Marker pinned to the map centre by initMarker; startJumpAnimation bounces it after each
     * camera stop.
     */
    private Marker mCenterMarker;
    GeocodeQuery geocodeQuery;
    GeocodeSearch geocodeSearch;
    //定位所在地
    private String cityName_location;
    //选中某个城市获取latlon时 所在城市
    private String cityName;
    private String cityCode_location = "100000";
    /**
     * Id of the newest nearby-POI lookup, taken from the clock at each camera stop; replies
     * carrying another id are ignored.
     */
    private long mSearchId;
    private LatLonPoint mCurrentPoint;
    /**
     * Backing list shared with myAdapter; it is cleared and refilled in place, so the adapter has
     * to be notified after a change.
     */
    private List<StationsDetailBean.PointBean> showDataList = new ArrayList<StationsDetailBean.PointBean>();
    private SearchAdressCityAdapter myAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_hitch_mapsearch;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置地点");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate before getMap is used below. The views have to be bound
        // during super.onCreate, since mapView is used right after it.
        mapView.onCreate(savedInstanceState);
        //获取到传递过来的数据  起点 终点 经纬度
        Intent intent = getIntent();
        // Runtime permissions exist only from API 23. The generated dispatcher checks the
        // phone-state, storage and location permissions and asks for any that are missing.
        if (Build.VERSION.SDK_INT >= 23) {
            //如果 SDK 版本 >= 23  点击获取权限
            HitchhikerMapSearchReservationActivityPermissionsDispatcher.NeedLocatonPermissionWithPermissionCheck(this);
        }
        start_address = intent.getStringExtra("start_address");
        end_address = intent.getStringExtra("end_address");
        mCurrentLat = intent.getDoubleExtra("latitude", 0);
        mCurrentLng = intent.getDoubleExtra("longitude", 0);
        spid = intent.getStringExtra("spid");
        // The start address wins when both are given. The city is the text before the first '·',
        // so 'Beijing·Chaoyang' gives 'Beijing'. That value serves both as the located city for
        // the picker and as the city for searches.
        if (!TextUtils.isEmpty(start_address)) {
            cityName_location = cityName = start_address.split("·")[0];
            tvAddressName.setText("在这里上车");
            ivStatus.setImageResource(R.mipmap.bts_nav_to_start_ic);
        } else if (!TextUtils.isEmpty(end_address)) {
            cityName_location = cityName = end_address.split("·")[0];
            tvAddressName.setText("在这里下车");
            ivStatus.setImageResource(R.mipmap.bts_nav_to_end_ic);
        }
        // With neither address given, cityName stays null and the label shows the locating text.
        tv_city.setText(TextUtils.isEmpty(cityName) ? "定位中" : cityName);



        if (aMap == null)
            aMap = mapView.getMap();

        //自定义定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);

        //定位间隔（60秒一次）
        myLocationStyle.interval(60000);

        //设置圆形的边框颜色
        myLocationStyle.strokeColor(0x7f0070d9);
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(0x130070d9);
        //设置圆形的边框粗细
        myLocationStyle.strokeWidth(1.0f);

        //将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);

        //设置可视范围变化时的回调的接口方法
        aMap.setOnCameraChangeListener(this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);//是否可触发定位并显示定位层 默认false
        float maxZoomLevel = aMap.getMaxZoomLevel();
        aMap.setMaxZoomLevel(maxZoomLevel);
        aMap.getUiSettings().setZoomControlsEnabled(false); //不显示默认的缩放按钮

        // A zero in either coordinate counts as no position passed, so the camera keeps its
        // default and no initial search runs. Otherwise an empty-keyword search in the city
        // pre-fills the result list.
        if (mCurrentLat != 0 && mCurrentLng != 0) {
            LatLng latLng = new LatLng(mCurrentLat, mCurrentLng);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15);
            aMap.moveCamera(update);
            searchPoi("", cityName);

        }

        // Runs once the map has rendered. It sets zoom 15, then initMarker places the centre
        // marker at the intent coordinates and moves the camera there at zoom 16. That move fires
        // onCameraChangeFinish and the first address lookup.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                initMarker(new LatLng(mCurrentLat, mCurrentLng));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(linearLayoutManager);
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
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the mode. Non-empty text hides the map, shows the list
                // and searches the keyword in cityName; empty text restores the map. Clearing the
                // box in onCameraChangeFinish also lands in the empty branch.
                String string = s.toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    ivClearMob.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.INVISIBLE);
                    searchPoi(string, cityName);
                } else {
                    ivClearMob.setVisibility(View.INVISIBLE);
                    showDataList.clear();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    rlMap.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Starts an asynchronous keyword POI search for the first page of up to 30 results, with this
     * activity as listener. The query is stored first so onPoiSearched can match replies to it,
     * and an empty key is sent as is.
     */
    private void searchPoi(String key, String city) {
        query = new PoiSearch.Query(key, "", city);
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(HitchhikerMapSearchReservationActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Clears every overlay from the map, adds the centre marker, then moves the camera to the
     * target at zoom 16. The camera move triggers the nearby-POI lookup that fills the address
     * panel. Called on map load, on a list-row click and after a city geocode.
     */
    public void initMarker(LatLng target) {
        if (aMap != null)
            aMap.clear();
        if (null == mMarkerOptions) {
            mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(target);
            mMarkerOptions.draggable(false);
        }
        mMarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.location_icon)));
        mCenterMarker = aMap.addMarker(mMarkerOptions);
        // Deferred to the next layout pass so the map view has real dimensions, and the listener
        // removes itself so it runs once per call. Halving with >> 1 gives the centre, e.g. 1080 x
        // 1920 becomes (540, 960), where the marker is held on screen while the map pans.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mapView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        mCenterMarker.setPositionByPixels(mapView.getWidth() >> 1,
                                mapView.getHeight() >> 1);
                        mCenterMarker.showInfoWindow();
                    }
                });
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }


    @OnClick({R.id.tv_ok, R.id.iv_tolocation, R.id.tv_city, R.id.ll_back, R.id.iv_clear_mob})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            // Goes back to the coordinates from the intent at zoom 15, not to a live fix.
            case R.id.iv_tolocation: {
                LatLng latLng = new LatLng(mCurrentLat, mCurrentLng);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15);
                if (aMap != null)
                    aMap.moveCamera(update);
                break;
            }
            case R.id.tv_city:
                // Opens the city picker with a fixed hot-city list. A picked city replaces
                // cityName for later keyword searches and is geocoded to recentre the map. The
                // picker's locate request is answered after 100 ms with the city taken from the
                // intent's address.
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));

                CityPicker.from(this) //activity或者fragment
                        .enableAnimation(true)
                        .setLocatedCity(null)  //APP自身已定位的城市，传null会自动定位（默认）
                        .setHotCities(hotCities)    //指定热门城市
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) { //选择回调
                                //在对应TextView显示city的name
                                cityName = data.getName();
                                tv_city.setText(cityName);
                                getLatlon(cityName);
                            }

                            @Override
                            public void onLocate() {
                                //定位接口，需要APP自身实现，这里模拟一下定位
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        /*
                                         * 定位后回调定位信息
                                         * param 定位的city
                                         */
                                        CityPicker.from(HitchhikerMapSearchReservationActivity.this)
                                                .locateComplete(new LocatedCity(cityName_location,
                                                        cityName_location, cityCode_location), CityPicker.SUCCESS);
                                    }
                                }, 100);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
                break;
            case R.id.tv_ok:
                // Confirm is refused with a toast while the panel is empty or shows the locating
                // text set by onCameraChange. It is refused silently when the last lookup found no
                // POI. Both checks compare literal text, so they must match the strings set in
                // onCameraChange and onCameraChangeFinish.
                String address_end = tvAddressTitle.getText().toString().trim();
                if (address_end.contains("定位中") || TextUtils.isEmpty(address_end)) {
                    ToastUtil.showToast("正在获取位置");
                    return;
                }
                if (address_end.equals("当前位置不支持下单"))
                    return;
                Intent intent = new Intent();
                // City and title are joined with ' · ', so 'Hangzhou' and 'West Lake' give
                // 'Hangzhou · West Lake'.
                intent.putExtra("address", startadress_city + " · " + address_end);
                intent.putExtra("address_nocity", address_end);
                intent.putExtra("address_city", startadress_city);
                intent.putExtra("latitude_end", latLng.latitude);
                // The tag holds the POI id of the shown title, or an empty string when that POI
                // had none; in that case no poiId extra is sent.
                String tag =(String) tvAddressTitle.getTag();
                if(!TextUtils.isEmpty(tag)){

                    intent.putExtra("poiId",tag);
                }
                intent.putExtra("longitude_end", latLng.longitude);
                intent.putExtra("adcode", adcode);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_clear_mob:
                // Clearing the text runs afterTextChanged, which brings the map back.
                tvSearch.setText("");
                break;


        }
    }

    /**
     * 构建 Bundle 对象保持地图当前状态
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        if (mapView != null) {
            //保存地图当前的状态
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 销毁地图
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }


    //地图中心点改变事件
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the map moves; the locating text blocks confirm until the camera
        // stops and a new lookup replies.
        tvAddressTitle.setText("定位中...");
        tvAddressDetai.setText("");
        tvshowTile.setText("");
        tvAddressDetai.setVisibility(View.GONE);
    }

    //地图中心点停止移动事件
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        startJumpAnimation();
        // The new centre becomes the chosen point even if the lookup below finds nothing.
        latLng = cameraPosition.target;

        mSearchId = System.currentTimeMillis();
        AMapSearchUtil.getPoiSearch(HitchhikerMapSearchReservationActivity.this, mSearchId, latLng.latitude, latLng.longitude, new AMapSearchUtil.OnLatestPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode, long searchId) {
                // A late reply to an earlier stop carries an older id and is dropped here, so only
                // the newest stop updates the panel.
                if (searchId != mSearchId) {
                    return;
                }
                // 搜索周边建筑物
                ArrayList<PoiItem> pois = poiResult.getPois();
                if (pois.size() > 0) {
                    // Picks the POI nearest to the point under the marker, not simply the first
                    // result returned.
                    PoiItem item = pois.stream().min(Comparator.comparingDouble((PoiItem p) -> AMapUtils.calculateLineDistance(cameraPosition.target,
                            new LatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude())))).get();
                    // Distance is the straight line in metres from the camera target, so POIs at
                    // 120 m and 30 m yield the 30 m one whatever their order. The chosen POI
                    // supplies the adcode, the result city (the district name if it has no city)
                    // and the panel title.
                    adcode = item.getAdCode();
                    startadress_city = TextUtils.isEmpty(item.getCityName())?item.getAdName():item.getCityName();
                    tvAddressTitle.setText(item.getTitle());
                    if(!TextUtils.isEmpty(item.getPoiId())){
                        tvAddressTitle.setTag(item.getPoiId());
                    }else {
                        tvAddressTitle.setTag("");
                    }
                    tvshowTile.setText(item.getTitle());


                    String address;
                    // The detail line is district·snippet, or the bare city when there is no
                    // district; e.g. 'Xihu' and 'No. 1 Road' give 'Xihu·No. 1 Road'.
                    if (TextUtils.isEmpty(item.getAdName())) {
                        address = item.getCityName();
                    } else {
                        address = item.getAdName() + "·" + item.getSnippet();
                    }

                    // Clearing the search box here also returns from list mode to the map through
                    // the text watcher.
                    tvSearch.setText("");
                    if (TextUtils.isEmpty(address)) {
                        tvAddressDetai.setVisibility(View.GONE);
                    } else {
                        tvAddressDetai.setVisibility(View.VISIBLE);
                        tvAddressDetai.setText(address);


                    }


                } else {
                    // This exact text is what the confirm click checks to refuse the point.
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
    public void showErrorData(String msg) {

    }

    @Override
    public void showSuccessData(String msg) {

    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Handles replies to searchPoi. A null result skips the query check, empties the list and
        // ends in the empty view. Otherwise each POI that has coordinates becomes a list row.
        if (poiResult != null && !query.equals(poiResult.getQuery()))
            return;
        showDataList.clear();
        if (myAdapter != null)
            myAdapter.notifyDataSetChanged();

        if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            for (PoiItem p : poiResult.getPois()) {
                if (p.getLatLonPoint() != null) {
                    StationsDetailBean.PointBean pointStation = new StationsDetailBean.PointBean();
                    pointStation.setName(p.getTitle());
                    pointStation.setCityName(p.getCityName());
                    // Coordinates are cut, not rounded, to six decimals, e.g. 120.1551449 becomes
                    // '120.155144', and stored as 'lon,lat'. The row click splits that string and
                    // reads index 1 as latitude and index 0 as longitude, so the order must match.
                    String lon = BigDecimal.valueOf(p.getLatLonPoint().getLongitude()).setScale(6, BigDecimal.ROUND_DOWN).toString();
                    String lat = BigDecimal.valueOf(p.getLatLonPoint().getLatitude()).setScale(6, BigDecimal.ROUND_DOWN).toString();
                    pointStation.setLoc(lon + "," + lat);
                    pointStation.setMemo(p.getSnippet());
                    pointStation.setRecommend(false);
                    showDataList.add(pointStation);
                }
            }
            if (myAdapter != null)
                myAdapter.notifyDataSetChanged();
        }
        if (showDataList != null && showDataList.size() > 0) {
            // The click listener is set again on every non-empty reply. It reads showDataList at
            // click time, so it sees the latest rows.
            myAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override

                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // A malformed loc string or an out-of-range position is caught, and the click
                    // then does nothing.
                    try {
                        StationsDetailBean.PointBean pointStation = showDataList.get(position);
                        String loc = pointStation.getLoc();
                        String cityName = pointStation.getCityName();
                        tv_city.setText(cityName);
                        LatLng point = new LatLng(Double.parseDouble(loc.split(",")[1]), Double.parseDouble(loc.split(",")[0]));
                        // Moving the marker causes a camera stop, whose lookup also clears the
                        // search box and shows the map again.
                        initMarker(point);
                    } catch (Exception e) {
                    }

                }
            });
        } else
            AdapterUtils.showEmptyView(myAdapter, this, mRecyclerView, "没有检索到数据");

    }

    /**
     * 启动跳动动画
     */
    public void startJumpAnimation() {
        // Lifts the marker 20 dp on screen. Its position is projected to pixels, y is reduced
        // because screen y grows downward, and the point is projected back to a LatLng as the
        // animation target.
        if (mCenterMarker != null) {
            // 获取中心标记点的经纬度坐标
            LatLng latLng = mCenterMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DensityUtil.dp2px(20);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The curve starts at 0, reaches 0.5 at the midpoint (0.375 at input 0.25) and falls
            // back to 0 at input 1, since 0.5 - sqrt(0.5 x 0.5) is 0. Over 400 ms the marker
            // therefore rises half the lift and drops back.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }

                }
            });
            //整个移动所需要的时间
            animation.setDuration(400);
            //设置动画
            mCenterMarker.setAnimation(animation);
            //开始动画
            mCenterMarker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    private void getLatlon(String cityName) {
        // Geocodes a city name asynchronously, using the trimmed name as both address and city,
        // and recentres the marker on the first match.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only rCode CODE_AMAP_SUCCESS (1000) moves the map. Any other code, or an empty
                // list, leaves the camera where it is.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();
                        double longitude = address.getLatLonPoint().getLongitude();
                        initMarker(new LatLng(latitude, longitude));
                    }
                }
            }
        });
        // 第一个参数为要查询的地址名称，第二个参数为查询城市
        geocodeQuery = new GeocodeQuery(cityName.trim(), cityName.trim());
        // 发起异步地理编码请求
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    //校验权限逻辑
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what lets the dispatcher call the annotated methods below after the
        // user answers.
        HitchhikerMapSearchReservationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    @NeedsPermission(value = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION}
    )
    //NeedsPermission 在方法上使用请求权限 id, 被此注释注释的方法不能有private修饰符
    void NeedLocatonPermission() {
    }

    // @OnNeverAsk 用户选择不再询问时回调
    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void OnNeverAsk() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            // AMap's MapView has to follow the activity lifecycle. Resume and pause here, along
            // with destroy and state saving above, keep the map in step with the screen.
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
