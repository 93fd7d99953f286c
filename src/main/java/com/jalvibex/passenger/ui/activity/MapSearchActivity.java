/*
 * Lets the passenger pick a pickup or drop-off point by moving a map under a fixed centre marker
 * or by choosing a keyword search result. onCreate draws the allowed areas as polygons and centres
 * the camera on the starting coordinate. Each finished camera move reverse-geocodes the centre;
 * the answer is named, tested against the polygons, and only a point inside one enables the
 * confirm button. Typing hides the map and runs a POI search whose results replace the list;
 * tapping one moves the camera, which starts the same geocode path. Confirming returns
 * "longitude,latitude" and the shown name as the activity result.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.contract.MapSearchActivityContract;
import com.jalvibex.passenger.presenter.activity.MapSearchActivityPresenter;
import com.jalvibex.passenger.ui.adapter.SearchAdressCityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MapSearchActivity extends BaseActivity<MapSearchActivityPresenter> implements MapSearchActivityContract.View, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    // 中心位置
    private LatLng latLng;
    /**
     * Created once by initMarker and then kept at the centre pixel of the map view, so it marks
     * the camera target.
     */
    private Marker mCenterMarker;
    private AMap aMap;
    private MarkerOptions mMarkerOptions;
    //逆编码
    private GeocodeSearch mGeocoderSearch;
    /**
     * The latest POI query; onPoiSearched compares each result's query with it to drop answers to
     * earlier keystrokes.
     */
    private PoiSearch.Query query;
    private SearchAdressCityAdapter myAdapter;
    /**
     * Rows shown in the search list; the same list object is cleared and refilled on every search.
     */
    private List<StationsDetailBean.PointBean> showDataList = new ArrayList<>();
    private LatLonPoint mCurrentPoint;

    /**
     * 设置标题
     */
    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置地点");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the Activity lifecycle forwarded to it, starting here with the saved
        // state.
        mapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Coordinates arrive as "longitude,latitude", the same order this screen returns under
        // "loc".
        String loc = intent.getStringExtra("loc");
        String name = intent.getStringExtra("name");
        String code = intent.getStringExtra("code"); //传递的城市名称
        String end_address = intent.getStringExtra("end_address");//终点地址
        tvAddressEnd.setText(end_address);
        // Only chooses the confirm button's text; without the extra it shows the drop-off wording.
        boolean isUp = intent.getBooleanExtra("isUp", false);
        if (isUp) {
            btAdd.setText("确认上车位置");
        } else {
            btAdd.setText("确认下车位置");
        }
        List<StationsDetailBean.AreaBean> areaBeanList = (List<StationsDetailBean.AreaBean>) intent.getSerializableExtra("areaBeanList");
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Registered before setUpMap so that the camera moves it makes reach onCameraChangeFinish
        // and start the first geocode.
        aMap.setOnCameraChangeListener(this);
        setUpMap(areaBeanList, loc, name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is the search keyword, so input of only spaces counts as empty.
                String city = s.toString().trim();
                if (!TextUtils.isEmpty(city)) {
                    //有内容输入
                    ivClearMob.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.INVISIBLE);
                    // One search runs per text change, limited to the city passed in "code".
                    searchPoi(city, code);
                } else {
                    ivClearMob.setVisibility(View.INVISIBLE);
                    // Clearing text empties the rows but leaves the adapter as it is; the list is
                    // hidden here anyway.
                    showDataList.clear();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    rlMap.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void searchPoi(String keyString, String code) {
        // An empty type string means no category filter; the object is kept in a field for the
        // stale-result check in onPoiSearched.
        query = new PoiSearch.Query(keyString, "", code);
        // 设置每页最多返回多少条poi item
        query.setPageSize(30);
        // 设置查询页码
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void setUpMap(List<StationsDetailBean.AreaBean> areaBeanList, String loc, String name) {
        // With no areas nothing is drawn and the camera is not moved, and no point can later pass
        // the polygon test.
        if (areaBeanList != null && areaBeanList.size() > 0) {
            polygonList.clear();
            for (StationsDetailBean.AreaBean areaBean : areaBeanList) {
                String locs = areaBean.getLocs();
                PolygonOptions polygonOptions = new PolygonOptions();
                if (StringUtils.isNotBlank(locs)) {
                    // Points are separated by ":" and each is "longitude,latitude", so
                    // "116.1,39.1:116.2,39.2:116.3,39.1" gives a triangle with latitude 39.1 and
                    // longitude 116.1 as its first vertex.
                    String[] locsPoint = locs.split(":");
                    for (String aLocsPoint : locsPoint) {
                        LatLng latLng = new LatLng(Double.parseDouble(aLocsPoint.split(",")[1]), Double.parseDouble(aLocsPoint.split(",")[0]));
                        polygonOptions.add(latLng);
                    }
                }
                // A blank locs string still adds an empty polygon, which contains no point.
                Polygon polygon = aMap.addPolygon(polygonOptions.strokeWidth(4)
                        .strokeColor(Color.argb(50, 1, 1, 1))
                        .fillColor(Color.argb(50, 1, 1, 1)));
                polygonList.add(polygon);
            }
            // Without a starting coordinate the camera stays where it is, and nothing is geocoded
            // until the user moves the map.
            if (!TextUtils.isEmpty(loc)) {
                //从之前那个页面返回坐标  //根据传入的经纬度
                initMarker(new LatLng(Double.parseDouble(loc.split(",")[1]), Double.parseDouble(loc.split(",")[0])));
            }
        }
    }

    /**
     * 地图相关的一些回调
     */
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (mapView != null) {
            mapView.onSaveInstanceState(savedInstanceState);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * 移动地图中心的图片
     *
     * @param latLng
     */
    public void initMarker(LatLng latLng) {
        // The marker and its layout listener are set up on the first call only.
        // Later calls just move the camera.
        if (mCenterMarker != null) {
            // The marker is pinned to the screen centre, so moving the camera is enough to move
            // the chosen point.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            return;
        }
        if (mMarkerOptions == null) {
            mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(latLng);
            mMarkerOptions.draggable(false); //false当前Marker不可被拖拽
        }
        // The icon is applied on every first-time build, even when mMarkerOptions already existed.
        BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_zuobiao));
        mMarkerOptions.icon(mBitmapDescriptor);
        mCenterMarker = aMap.addMarker(mMarkerOptions);
        // The view may not be measured yet, so placing by pixels waits for the next layout pass.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the marker is placed on the first layout only and not reset
                // on later ones.
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Halving by shift gives the centre pixel: a 1080 by 1920 view puts the marker at
                // 540, 960.
                mCenterMarker.setPositionByPixels(mapView.getWidth() >> 1, mapView.getHeight() >> 1);
                mCenterMarker.showInfoWindow();
            }
        });
        // Zoom 16 is used for every move, whether from the start coordinate or a tapped result.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mapsearch;
    }

    @OnClick({R.id.iv_clear_mob, R.id.ll_back, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_mob:
                tvSearch.setText("");
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_add:
                // latLng is only set by a finished camera move, so confirming before any move does
                // nothing.
                if (latLng == null) {
                    break;
                }
                Intent intent = new Intent();
                // Longitude first, matching the incoming "loc" format, e.g. "116.4,39.9".
                intent.putExtra("loc", latLng.longitude + "," + latLng.latitude);
                intent.putExtra("name", tvAddressName.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 地理逆编码
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The target is kept in a field because the polygon test in onRegeocodeSearched reads it
        // from there.
        latLng = cameraPosition.target;
        // The button stays disabled until a geocode result for the new centre is confirmed inside
        // an area.
        btAdd.setClickable(false);
        btAdd.setBackground(getResources().getDrawable(R.drawable.selector_button_hui));
        getAddress(latLng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    private void getAddress(final LatLng latLng) {
        // Looks within 50 metres, using AMap coordinates. The geocoder is made on first use.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 50, GeocodeSearch.AMAP);
        if (mGeocoderSearch == null) {
            mGeocoderSearch = new GeocodeSearch(this);
            mGeocoderSearch.setOnGeocodeSearchListener(this);
        }
        // The answer arrives asynchronously in onRegeocodeSearched.
        mGeocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Polygons drawn by setUpMap, in the same order as the incoming area list; they are only read
     * by the inside test.
     */
    private List<Polygon> polygonList = new ArrayList<>();

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Failed or incomplete results leave the label as it was and the button disabled.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress().toString().trim();
            // The district is what the fallback name below is cut from.
            String district = regeocodeAddress.getDistrict().toString().trim();
            List<AoiItem> aoiItems = regeocodeAddress.getAois();
            String adressName;
            // The first area of interest, when there is one, is used as the display name in place
            // of the street address.
            if (aoiItems.size() > 0) {
                adressName = aoiItems.get(0).getAoiName();
            } else {
                if (formatAddress.contains(district)) {
                    // Drops the text before the district: for "Beijing Chaoyang District X Road 1"
                    // with district "Chaoyang District", the name becomes "Chaoyang District X
                    // Road 1".
                    adressName = formatAddress.substring(formatAddress.indexOf(district));
                } else {
                    // When the district is not in the formatted address, district and township
                    // joined together become the name.
                    adressName = regeocodeAddress.getDistrict() + regeocodeAddress.getTownship();
                }
            }
            //判断是否在多边形内
            boolean isPolygon = false;
            // Stops at the first polygon that contains the stored centre; with no polygons the
            // point counts as outside.
            if (polygonList.size() > 0) {
                for (Polygon polygon : polygonList) {
                    isPolygon = polygon.contains(latLng);
                    if (isPolygon) {
                        break;
                    }
                }
            }
            // A point outside every area gets a red warning instead of its name, and the button
            // stays disabled.
            if (isPolygon) {
                tvAddressName.setText(adressName);
                tvAddressName.setTextColor(Color.parseColor("#000000"));
                btAdd.setClickable(true);
                btAdd.setBackground(getResources().getDrawable(R.drawable.button_selector));
            } else {
                tvAddressName.setText("该地点不可接送，请重新选择");
                tvAddressName.setTextColor(Color.parseColor("#FF0000"));
                btAdd.setClickable(false);
                btAdd.setBackground(getResources().getDrawable(R.drawable.selector_button_hui));
            }
            // An empty text fires afterTextChanged, which hides the search list and shows the map
            // again.
            tvSearch.setText("");//清空信息
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // The argument order changes here: LatLng is built as latitude then longitude, and so is
        // LatLonPoint.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * POI信息查询回调方法
     */

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A null result is not dropped here; it falls through and clears the list to the empty
        // state.
        if (poiResult != null && !query.equals(poiResult.getQuery()))
            return;
        showDataList.clear();
        // A failed search is treated the same as one with no hits.
        List<PoiItem> data = (i == AMapException.CODE_AMAP_SUCCESS && poiResult != null) ? poiResult.getPois() : null;
        if (data != null && data.size() > 0) {
            for (PoiItem poiItem : data) {
                if (poiItem.getLatLonPoint() != null) {
                    StationsDetailBean.PointBean pointBean = new StationsDetailBean.PointBean();
                    pointBean.setName(poiItem.getTitle());
                    // ROUND_DOWN cuts toward zero at six places, so 116.4071239 becomes
                    // "116.407123" and -1.2345678 becomes "-1.234567".
                    String longitude = BigDecimal.valueOf(poiItem.getLatLonPoint().getLongitude()).setScale(6, BigDecimal.ROUND_DOWN).toString();
                    String latitude = BigDecimal.valueOf(poiItem.getLatLonPoint().getLatitude()).setScale(6, BigDecimal.ROUND_DOWN).toString();
                    pointBean.setLoc(longitude + "," + latitude);
                    pointBean.setMemo(poiItem.getSnippet());
                    pointBean.setRecommend(false);
                    showDataList.add(pointBean);
                }
            }
        }
        // A new adapter and click listener are built for every result, bound to the shared list.
        myAdapter = new SearchAdressCityAdapter(R.layout.adapter_searchadress, showDataList);
        mRecyclerView.setAdapter(myAdapter);
        // The empty view is attached only when no result had coordinates.
        if (showDataList == null || showDataList.size() <= 0) {
            AdapterUtils.showEmptyView(myAdapter, this, mRecyclerView, "没有检索到数据");
        }
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Parses the stored "longitude,latitude" back in reverse order; the camera move
                // then starts the geocode and polygon check.
                String loc = showDataList.get(position).getLoc();
                LatLng latLng = new LatLng(Double.parseDouble(loc.split(",")[1]), Double.parseDouble(loc.split(",")[0]));
                initMarker(latLng);
            }
        });

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessData(String error) {

    }
}
