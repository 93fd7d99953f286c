/*
 * Shows the driver's side of a ride-sharing screen: a location fix fills the start point and city,
 * then requests the region's address state and a banner grid, while the presenter loads the
 * driver's running orders and saved routes. Lazy init starts the AMap location client, registers
 * for EventBus refresh events and fires the order and route requests; pull-to-refresh and the
 * RefreshDriver event repeat those two requests. The presenter answers through the View callbacks,
 * which rebuild adapters from each result. A start point picked on the search screen (request code
 * 127) sets isRun, after which location fixes no longer overwrite the start label, coordinates or
 * start ad code.
 */
package com.jalvibex.passenger.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.GsonUtil;
import com.braritix.msrlib.view.DialogSheet;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.bean.SFOrderDriverRuningBean;
import com.jalvibex.passenger.contract.SFDriverFragmentContract;
import com.jalvibex.passenger.presenter.fragment.SFDriveFragmentPresenter;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchActivity;
import com.jalvibex.passenger.ui.activity.ReservationDriverActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineActivity;
import com.jalvibex.passenger.ui.activity.WaitingDriverActivity;
import com.jalvibex.passenger.ui.adapter.DriverLineAdapter;
import com.jalvibex.passenger.ui.adapter.HitchhikerDriverFragmentAdapter;
import com.jalvibex.passenger.ui.adapter.MyGridAdapter;
import com.jalvibex.passenger.ui.view.CustomGridView;
import com.jalvibex.passenger.ui.webview.WebViewCommonActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SFDriverFragment extends BaseNetFragment<SFDriveFragmentPresenter> implements SFDriverFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rebuilt on every orders result, so it always holds the list from the latest request.
     */
    private HitchhikerDriverFragmentAdapter myOrderAdapter;
    @BindView(R.id.tocall_110)
    LinearLayout call110;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.ll_management)
    LinearLayout llManagement;
    @BindView(R.id.gv_grid)
    CustomGridView gvGrid;
    private MyGridAdapter myAdapter;
    /**
     * Query for the banner request; its keys are filled only once a location fix arrives.
     */
    HashMap<String, String> bannerMap = new HashMap<>();
    private AMapLocationClient mLocationClient;
    /**
     * Defaults used until the first successful fix replaces them; the map-search screens receive
     * these values if the user opens them earlier.
     */
    private String cityCode = "110000";
    private String cityName = "北京";
    /**
     * Stay 0.0 until a fix or a picked start point sets them; the destination click treats 0.0 as
     * "no start point yet".
     */
    private double latitude_start;
    private double longitude_start;
    private String startAdcode;
    private String start_address_nocity;
    /**
     * True once the user has picked a start point by hand; it stops later location fixes from
     * replacing the start label, coordinates and ad code.
     */
    private boolean isRun = false;

    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    /**
     * Shared query for the address-state request; "source" is set once in lazy init and "code" is
     * overwritten by the located city code or the picked start ad code.
     */
    HashMap<String, String> addressMap = new HashMap<>();
    /**
     * Built from each fix and also cached, then passed to the emergency-call dialog; empty strings
     * go to the dialog before any fix.
     */
    private String callTitle = "";
    private String callDes = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_hitchhiker_driver, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initLazyData() {
        // Put in before the location client starts, because a fix reuses this map for the
        // address-state request.
        addressMap.put("source", "true");
        initLocation();
        //注册EventBus
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // The route list gets divider lines; the orders list above does not.
        recyclerViewRoute.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        recyclerViewRoute.setLayoutManager(linearLayoutManager2);
        // Both requests go out with empty parameter maps; the same pair is sent again on
        // pull-to-refresh and on the refresh event.
        HashMap<String, String> param = new HashMap<>();
        mPresenter.getSFOrderDrivierRunningList(param);
        //线路
        HashMap<String, String> param2 = new HashMap<>();
        mPresenter.getDriverLine(param2);
        setPullRefresher();
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mActivity);
        AMapLocationListener listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Fixes that are null, carry an error code or lack a city are ignored, so the
                // defaults and the start label stay unchanged until a usable fix arrives.
                if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    String addrr = aMapLocation.getPoiName();
                    if (TextUtils.isEmpty(aMapLocation.getCity())) {
                        return;
                    }
                    callTitle = aMapLocation.getProvince() + " · " + aMapLocation.getCity();
                    callDes = aMapLocation.getAddress();
                    CacheUtil.saveStringData("callTitle", callTitle);
                    CacheUtil.saveStringData("callDes", callDes);
                    String aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    // The start label prefers the AOI name, then the POI name, then the full
                    // address, each prefixed with the city.
                    if (isRun) {
                        // A start point picked by hand is kept.
                    } else if (!TextUtils.isEmpty(aoiName)) {
                        tvCarStart.setText(aMapLocation.getCity() + " · " + aoiName);
                    } else if (!TextUtils.isEmpty(addrr)) {
                        tvCarStart.setText(aMapLocation.getCity() + " · " + addrr);
                    } else {
                        tvCarStart.setText(aMapLocation.getCity() + " · " + aMapLocation.getAddress());
                    }
                    // The ad code feeds three things: the start ad code (unless picked by hand),
                    // the derived city code and the banner request.
                    String adCode = aMapLocation.getAdCode();
                    if (!isRun) {
                        startAdcode = adCode;
                    }
                    // Codes longer than four characters drop their last two digits and get "00"
                    // added, for example 320581 becomes 320500; codes of four characters or fewer
                    // are used as they are.
                    if (adCode.length() > 4) {
                        cityCode = adCode.substring(0, adCode.length() - 2) + "00";
                    } else {
                        cityCode = adCode;
                    }
                    CacheUtil.saveStringData("cityCode", cityCode);
                    if (!isRun) {
                        latitude_start = aMapLocation.getLatitude();
                        longitude_start = aMapLocation.getLongitude();
                    }
                    // City name and city code follow the device even when isRun is set; only the
                    // start-point fields are frozen.
                    cityName = aMapLocation.getCity();
                    // The client is stopped and destroyed after the first usable fix, although the
                    // option asks for repeated fixes every 2000 ms; only one fix therefore drives
                    // the requests below.
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                    //请求是是否拒绝
                    addressMap.put("code", cityCode);
                    mPresenter.getAdressState(addressMap);
                    //请求Banbner
                    bannerMap.put("advp", "APP_IDX_DRIVER_BOTTOM");
                    bannerMap.put("size", "12");
                    // The banner query uses the raw ad code, while the address-state query uses
                    // the derived city code.
                    bannerMap.put("code", adCode);
                    mPresenter.getBanner(bannerMap);
                }
            }
        };
        //设置定位监听
        mLocationClient.setLocationListener(listener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval keeps retrying until a fix with a city arrives,
        // and the listener then shuts the client down.
        option.setOnceLocation(false);
        option.setWifiActiveScan(true);
        option.setMockEnable(false);
        //设置定位间隔,单位毫秒
        option.setInterval(2000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.ll_management, R.id.ll_unfold, R.id.tocall_110, R.id.tv_car_end, R.id.tv_car_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //管理线路
            case R.id.ll_management:
                startActivity(new Intent(mActivity, SFDriverLineActivity.class));
                break;
            //常用线路展开
            case R.id.ll_unfold:
                // isClose means only the first route is shown; expanding swaps in the full list
                // and collapsing rebuilds the single-item list from its first entry.
                if (isClose) {
                    iv_status.setImageResource(R.mipmap.iv_up);
                    if (driverLineAdapter != null) {
                        driverLineAdapter.setList(adapter_datas_more);
                        driverLineAdapter.notifyDataSetChanged();
                    }
                    isClose = false;
                } else {
                    if (driverLineAdapter != null) {
                        adapter_datas_one.clear();
                        adapter_datas_one.add(adapter_datas_more.get(0));
                        driverLineAdapter.setList(adapter_datas_one);
                        driverLineAdapter.notifyDataSetChanged();
                    }
                    iv_status.setImageResource(R.mipmap.iv_down);
                    isClose = true;
                }
                break;
            case R.id.tocall_110:
                // The dialog shows the located province and city with the address, and choosing
                // its item dials 110.
                DialogSheet.showWarnDialog_call110(mActivity, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        CommonUtils.callPhone(mActivity, "110");
                    }
                }, callTitle, callDes);
                break;
            //搜索目的地
            case R.id.tv_car_end: {
                // Checked before the city name, so a missing start point is reported first; either
                // check stops the screen from opening.
                if (latitude_start == 0.0 || longitude_start == 0.0) {
                    ToastUtil.showToast("请选择出发点...");
                    return;
                }
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                Intent intent2 = new Intent(mActivity, HitchhikerMapSearchActivity.class);
                intent2.putExtra("cityCode", cityCode);
                intent2.putExtra("cityName", cityName);
                intent2.putExtra("startAdcode", startAdcode);
                // The start label text is sent as the pickup address, whether it came from a
                // location fix or a manual pick.
                intent2.putExtra("start_address", tvCarStart.getText().toString().trim());//上车点地址
                intent2.putExtra("latitude_start", latitude_start);
                intent2.putExtra("longitude_start", longitude_start);
                intent2.putExtra("isDriver", true);
                startActivity(intent2);
                break;
            }
            //搜索出发地点
            case R.id.tv_car_start: {
                // Opened for a result under request code 127, which onActivityResult matches to
                // read the chosen start point back.
                Intent intent = new Intent(mActivity, HitchhikerMapSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, 127);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent secondIntent) {
        super.onActivityResult(requestCode, resultCode, secondIntent);
        // The switch is on the result code first and the request code second, so only a successful
        // result from request 127 changes any state.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 127:
                        // Set before the fields are read so that later location fixes leave this
                        // manual start point alone.
                        isRun = true;
                        start_address_nocity = secondIntent.getStringExtra("start_address_nocity");
                        String city = secondIntent.getStringExtra("startadress_city");
                        latitude_start = secondIntent.getDoubleExtra("latitude", 0.0);
                        longitude_start = secondIntent.getDoubleExtra("longitude", 0.0);
                        startAdcode = secondIntent.getStringExtra("startAdcode");
                        // The label is rebuilt from the returned city and the address without the
                        // city, keeping the same "city · place" form that location fixes use.
                        tvCarStart.setText(city + " · " + start_address_nocity);
                        addressMap.put("code", startAdcode);
                        // The address-state request is repeated for the new start ad code, so it
                        // follows the picked start rather than the device location.
                        mPresenter.getAdressState(addressMap);
                        break;
                }
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorData(String data) {

    }

    @Override
    public void showSuccessData(List<SFOrderDriverRuningBean> data, long totalCount) {
        // An empty or null list hides the orders view, but the adapter is still replaced with the
        // new data.
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        myOrderAdapter = new HitchhikerDriverFragmentAdapter(R.layout.adapter_hitchhike_driver, data);
        recyclerView.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(mActivity, WaitingDriverActivity.class);
                // The click reads from the captured result list, so the position must match that
                // list's order; the order id is passed to the waiting screen.
                intent.putExtra("id", data.get(i).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showSuccessAddressStateData(AdressStateBean bean) {
    }

    @Override
    public void showSucessBannerData(List<BannerBean> data, long totalCount) {
        // An empty result hides the grid and leaves any earlier adapter and listener in place.
        if (data != null && data.size() > 0) {
            gvGrid.setVisibility(View.VISIBLE);
            myAdapter = new MyGridAdapter(mActivity, data);
            gvGrid.setAdapter(myAdapter);
            gvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // An item's act field holds JSON that is read as a string map; only its
                    // "target" value is used, as the page URL, and the item title is shown as the
                    // page title.
                    if (TextUtils.isEmpty(data.get(position).getAct())) {
                        return;
                    }
                    Map<String, String> param = GsonUtil.GsonToMaps(data.get(position).getAct(), String.class);
                    String url = param.get("target");
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", data.get(position).getTitle());
                        startActivity(intent);
                    }
                }
            });
        } else {
            gvGrid.setVisibility(View.GONE);
        }

    }

    /**
     * 获取司机线路数据
     */
    @Override
    public void showSuccessDriverListData(DriverLineBean data) {
        // The expand control appears only when there are at least two routes, since with one route
        // the collapsed and expanded lists are the same.
        if (data != null && data.getDatas() != null && data.getDatas().size() > 1) {
            //线路数量大于1显示折叠按钮  否则隐藏
            ll_unfold.setVisibility(View.VISIBLE);
        } else {
            ll_unfold.setVisibility(View.GONE);
        }
        if (data != null) {
            // Two lists are built: adapter_datas_more holds every route for the expanded view and
            // adapter_datas_one holds only the first for the collapsed view; a null data list
            // leaves both empty.
            adapter_datas_more = new ArrayList<>();
            if (data.getDatas() != null) {
                adapter_datas_more.addAll(data.getDatas());
            }
            adapter_datas_one = new ArrayList<>();
            if (adapter_datas_more.size() >= 1) {
                adapter_datas_one.add(data.getDatas().get(0));
            }
            driverLineAdapter = new DriverLineAdapter(R.layout.adapter_item_driverline, adapter_datas_one);
            recyclerViewRoute.setAdapter(driverLineAdapter);
            // A new result always starts collapsed, with the down arrow, whatever state the user
            // left before.
            isClose = true;
            iv_status.setImageResource(R.mipmap.iv_down);
            driverLineAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // The click indexes the server list, which matches both adapter lists because
                    // each keeps the server order starting from the first route.
                    DriverLineBean.DatasBean bean = data.getDatas().get(i);
                    Intent intent = new Intent(mActivity, ReservationDriverActivity.class);
                    intent.putExtra("start_address", bean.getSaddr());
                    intent.putExtra("end_address", bean.getTaddr());

                    // Location strings are read as "longitude,latitude": index 0 is the longitude
                    // and index 1 is the latitude, for both start and end.
                    String[] sCutArr = bean.getSloc().split(",");
                    intent.putExtra("latitude_start", Double.parseDouble(sCutArr[1]));
                    intent.putExtra("longitude_start", Double.parseDouble(sCutArr[0]));

                    String[] split = bean.getTloc().split(",");
                    intent.putExtra("latitude_end", Double.parseDouble(split[1]));
                    intent.putExtra("longitude_end", Double.parseDouble(split[0]));
                    intent.putExtra("startAdcode", bean.getScode());
                    intent.putExtra("endAdcode", bean.getTcode());
                    startActivity(intent);
                }
            });
        }
    }

    @BindView(R.id.recyclerView_route)
    RecyclerView recyclerViewRoute;
    @BindView(R.id.ll_unfold)
    LinearLayout ll_unfold;//折叠更多
    @BindView(R.id.iv_status)
    ImageView iv_status;//箭头
    @BindView(R.id.history_line)
    RecyclerView historyLine;

    /**
     * Reused by the collapse branch of the click handler, which clears it and puts back the first
     * expanded route.
     */
    private List<DriverLineBean.DatasBean> adapter_datas_one;//只有一条
    private List<DriverLineBean.DatasBean> adapter_datas_more;//多条展开
    /**
     * Starts true to match the collapsed list that each route result installs.
     */
    private boolean isClose = true;
    private DriverLineAdapter driverLineAdapter;

    /**
     * 收到刷新事件时重新请求司机端的订单和线路
     *
     * @param refreshMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshDriver refreshMsg) {
        HashMap<String, String> param = new HashMap<>();
        mPresenter.getSFOrderDrivierRunningList(param);
        //线路
        HashMap<String, String> param2 = new HashMap<>();
        mPresenter.getDriverLine(param2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in lazy init, so a destroyed view gets no
        // refresh events.
        EventBus.getDefault().unregister(this);
        // The client may already have been destroyed by the location listener after its first fix;
        // this branch also covers views torn down before any fix arrived.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 下拉刷新
     */
    private void setPullRefresher() {
        //不开启上拉加载更多
        refreshLayout.setEnableLoadMore(false);
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据

                //司乘匹配
                HashMap<String, String> param = new HashMap<>();
                mPresenter.getSFOrderDrivierRunningList(param);
                //线路
                HashMap<String, String> param2 = new HashMap<>();
                mPresenter.getDriverLine(param2);
                // The refresh animation is closed after 1500 ms on a fixed timer, not when the
                // requests finish, so it can end before or after the new data is shown.
                refreshLayout.finishRefresh(1500);

            }
        });
    }
}
