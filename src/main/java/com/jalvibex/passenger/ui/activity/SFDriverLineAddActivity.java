/*
 * Lets the driver create a fixed route, or edit one passed in as the "data" extra. A new route
 * starts from the device's current position through the AMap location client, which fills the
 * start point and the route name. An existing route is parsed from its stored "longitude,latitude"
 * strings. Start and end points are picked in a search screen that returns through
 * onActivityResult, and every change is mirrored into saveMap, the request parameters. The add
 * button checks that both ends are set and at least 500 m apart, then sends saveMap to the
 * presenter. On success, showSuccessData posts Event.RefreshDriver for the list screen and closes.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.contract.SFDriverLineContract;
import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置/修改固定路线页面
 */
public class SFDriverLineAddActivity extends BaseActivity<SFDriverLineActivityPresenter> implements SFDriverLineContract.View {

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
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Coordinates of both ends in degrees. They feed the distance check and are written into
     * saveMap as sloc and tloc.
     */
    private double latitude_end;
    private double longitude_end;
    private double latitude_start;
    private double longitude_start;
    private String start_address;
    private String end_address;
    private String cityName;
    private AMapLocationClient mLocationClient;
    private String startAdcode;
    private String cityCode;
    /**
     * Index sent by the list screen, or 0 when the extra is absent. It is only read when naming a
     * new route.
     */
    private int lineIndex;
    /**
     * Request parameters for the save call. bt_add requires sloc and tloc here, and only the edit
     * path adds id.
     */
    private HashMap<String, String> saveMap = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.activity_sfdriverline_add;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(SFDriverLineAddActivity.this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("设置固定路线");
        // A null extra means a new route; the list screen's add button opens this screen without
        // it, while item taps pass the route.
        DriverLineBean.DatasBean redEvelop = (DriverLineBean.DatasBean) getIntent().getSerializableExtra("data");
        lineIndex = getIntent().getIntExtra("lineIndex", 0);
        if (redEvelop == null) {//设置新路线

            initLocation();//初始化定位
        } else {//修改已经设置好的路线
            String sloc = redEvelop.getSloc();
            String tloc = redEvelop.getTloc();
            // Stored locations are "longitude,latitude", the same order this class writes, so
            // index 0 is longitude and index 1 is latitude. For example, "113.930000,22.530000"
            // gives longitude 113.93 and latitude 22.53.
            String[] sloc_String_arr = sloc.split(",");
            String[] tloc_String_arr = tloc.split(",");
            longitude_start = Double.parseDouble(sloc_String_arr[0]);
            latitude_start = Double.parseDouble(sloc_String_arr[1]);
            longitude_end = Double.parseDouble(tloc_String_arr[0]);
            latitude_end = Double.parseDouble(tloc_String_arr[1]);
            // The display text joins name and detail with " · ", while saveMap keeps only the
            // detail part as saddr and taddr.
            start_address = redEvelop.getSname() + " · " + redEvelop.getSaddr();
            end_address = redEvelop.getTname() + " · " + redEvelop.getTaddr();
            tvCarStart.setText(start_address);
            tvCarEnd.setText(end_address);
            saveMap.put("id", redEvelop.getId());
            // Formatting with Locale.US keeps a dot as the decimal separator on any device locale
            // and rounds to six places; for example, 113.93 becomes "113.930000".
            saveMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
            saveMap.put("saddr", redEvelop.getSaddr());//出发地详细地址
            saveMap.put("name", redEvelop.getName());
            saveMap.put("scode", redEvelop.getScode());
            saveMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
            saveMap.put("taddr", redEvelop.getTaddr());
            saveMap.put("tcode", redEvelop.getTcode());
        }
    }

    @Override
    public void showSuccessDriverListData(DriverLineBean bean) {

    }

    @Override
    public void showErrorData(String error) {

    }

    @Override
    public void showSuccessData(String message) {
        // The list screen's onRefresh subscriber receives this and reloads, so the new or edited
        // route shows up after finish.
        EventBus.getDefault().post(new Event.RefreshDriver());//刷新 固定路线列表页面
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null once the first usable fix has been handled, and never created on the edit path. So
        // this only releases a client that is still running, for example when the driver leaves
        // before a fix arrives.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    //初始化高德地图定位
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Called every second until a fix with error code 0 and a non-empty city arrives.
                // Failures and empty cities leave the client running for the next attempt.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //当前 位置 出发点 shortName
                        String currentLocation = aMapLocation.getPoiName();

                        //当前 城市 出发点
                        String currentCity = aMapLocation.getCity();

                        if (TextUtils.isEmpty(currentCity)) {
                            return;
                        }
                        // Both addresses start at the current position so either picker can open
                        // at once. tloc is not set here and tvCarEnd stays empty, so saving still
                        // needs a chosen destination.
                        end_address = start_address = currentCity + " · " + currentLocation;
                        tvCarStart.setText(aMapLocation.getCity() + " · " + currentLocation);
                        String adCode = aMapLocation.getAdCode();//行政区编号(城市码)
                        startAdcode = adCode;
                        //平台指定城市编码
                        if (adCode.length() > 4) {
                            String substring = adCode.substring(0, adCode.length() - 2);
                            cityCode = substring + "00";
                        } else {
                            cityCode = adCode;
                        }
                        latitude_start = aMapLocation.getLatitude();//获取纬度
                        longitude_start = aMapLocation.getLongitude();//获取经度
                        // The end point also starts at the current position, which is where the
                        // destination picker opens until a destination is chosen.
                        latitude_end = aMapLocation.getLatitude();//获取纬度
                        longitude_end = aMapLocation.getLongitude();//获取经度
                        cityName = aMapLocation.getCity();//获取城市

                        //定位完成关闭定位
                        mLocationClient.stopLocation();
                        // Stopping after the first good fix turns the repeating 1000 ms request
                        // into a single reading. Nulling the field lets onDestroy skip the
                        // release.
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                        // sloc is written only after a good fix, so tapping save before one
                        // arrives fails the sloc check.
                        saveMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
                        saveMap.put("saddr", currentLocation);//出发地详细地址
                        // Names the route by its position in the driver's list, 0 to 3; any other
                        // value leaves name unset.
                        switch (lineIndex) {
                            case 0:
                                saveMap.put("name", "线路一");
                                break;
                            case 1:
                                saveMap.put("name", "线路二");
                                break;
                            case 2:
                                saveMap.put("name", "线路三");
                                break;
                            case 3:
                                saveMap.put("name", "线路四");
                                break;
                        }
                        saveMap.put("scode", startAdcode);//出发地区域编码
                    }
                }
            }
        });
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);

        //启动定位
        mLocationClient.startLocation();

    }

    @OnClick({R.id.ll_back, R.id.tv_car_start, R.id.tv_car_end, R.id.bt_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_car_start://选择出发地
                intent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                // The picker needs a starting address. Before the first fix on a new route it is
                // still null, so the tap only shows a wait toast.
                if (TextUtils.isEmpty(start_address)) {
                    ToastUtil.showToast("正在定位，请稍后");
                    return;
                }
                intent.putExtra("start_address", start_address);
                intent.putExtra("latitude", latitude_start);
                intent.putExtra("longitude", longitude_start);
                // Request code 170 marks a start-point pick and 171 an end-point pick;
                // onActivityResult routes on these codes.
                startActivityForResult(intent, 170);


                break;
            case R.id.tv_car_end://选择目的地
                intent = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                if (TextUtils.isEmpty(end_address)) {
                    ToastUtil.showToast("正在定位，请稍后");
                    return;
                }
                intent.putExtra("end_address", end_address);
                intent.putExtra("latitude", latitude_end);
                intent.putExtra("longitude", longitude_end);
                startActivityForResult(intent, 171);
                break;
            case R.id.bt_add:
                // The end-text check means a destination must be picked or loaded. A missing sloc
                // or tloc means no fix or no pick has happened yet.
                if (TextUtils.isEmpty(tvCarEnd.getText().toString().trim()) || TextUtils.isEmpty(saveMap.get("sloc"))
                        || TextUtils.isEmpty(saveMap.get("tloc"))) {
                    ToastUtil.showToast("请选择出发和结束地点");
                    return;
                }
                // calculateLineDistance returns metres, so ends closer than 500 m are refused. For
                // example, a start and end both still at the current fix give 0 and are rejected.
                if (AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start),
                        new LatLng(latitude_end, longitude_end)) < 500) {
                    ToastUtil.showToast("距离太短，请重新选择地点");
                    return;
                }
                // The reply comes back through showSuccessData, which refreshes the list and
                // closes this screen.
                mPresenter.getSaveDriverLine(saveMap);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker keeps the previous point.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 170) {
                    // Both kinds of pick read the chosen point from the "latitude_end" and
                    // "longitude_end" extras; a missing extra gives 0.
                    latitude_start = data.getDoubleExtra("latitude_end", 0);
                    longitude_start = data.getDoubleExtra("longitude_end", 0);
                    start_address = data.getStringExtra("address");
                    String stringExtra = data.getStringExtra("address_nocity");
                    tvCarStart.setText(start_address);
                    // saddr takes the address without the city, while the label shows the full
                    // address.
                    saveMap.put("saddr", stringExtra);
                    saveMap.put("scode", data.getStringExtra("adcode"));
                    saveMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));

                } else if (requestCode == 171) {
                    latitude_end = data.getDoubleExtra("latitude_end", 0);
                    longitude_end = data.getDoubleExtra("longitude_end", 0);
                    end_address = data.getStringExtra("address");
                    String stringExtra = data.getStringExtra("address_nocity");
                    tvCarEnd.setText(end_address);
                    saveMap.put("taddr", stringExtra);
                    saveMap.put("tcode", data.getStringExtra("adcode"));
                    // Keeps tloc in the same six-decimal "longitude,latitude" form as the other
                    // writers.
                    saveMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));
                    break;
                }
        }
    }
}
