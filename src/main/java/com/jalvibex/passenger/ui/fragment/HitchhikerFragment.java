/*
 * Shows the passenger ride-sharing home screen: it locates the device with the AMap location
 * client, fills the start field from the first usable fix, and uses that fix to ask the presenter
 * for service state, banners, nearby home data and a one-time top ad. Presenter replies come back
 * through the contract's show* callbacks, which rebuild the running-order list, the banner grid
 * and the two nearby grids and wire their taps to other screens. A start point can also come back
 * from the picker under request code 126, and after that later fixes leave the start coordinates,
 * adcode and label alone. Pull-to-refresh and a RefreshPassenger event both reload running orders
 * and home data, and view teardown unregisters from EventBus and stops the location client.
 */
package com.jalvibex.passenger.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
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
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.contract.HitchhikerFragmentContract;
import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter;
import com.jalvibex.passenger.ui.activity.HitchhikerMapSearchActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverGridViewActivity;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;
import com.jalvibex.passenger.ui.adapter.HitchhikerFragmentAdapter;
import com.jalvibex.passenger.ui.adapter.MyGridAdapter;
import com.jalvibex.passenger.ui.adapter.MyHomeDataGridAdapter;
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

/**
 * 乘客端 拼车 fragment
 */
public class HitchhikerFragment extends BaseNetFragment<HitchhikerFragmentPresenter> implements HitchhikerFragmentContract.View {
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;

    /**
     * Replaced each time initLocation runs; the previous client is stopped and destroyed first,
     * and onDestroyView does the same for the last one.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Start coordinates. A value of 0.0 in either one means "no start yet" to the end-point click
     * and to both refresh paths. They come from a fix unless startPicked is set, or from a picker
     * result.
     */
    private double latitude_start;
    private double longitude_start;

    /**
     * Reused parameters for getBanner. Its "code" starts as a fixed value and is overwritten by
     * each usable fix with the raw adcode.
     */
    HashMap<String, String> bannerMap = new HashMap<String, String>();
    HashMap<String, String> adTopMap = new HashMap<String, String>();


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private HitchhikerFragmentAdapter myOrderAdapter;
    private MyGridAdapter myAdapter;
    /**
     * Becomes false when the presenter reports the start area stopped, and that blocks opening the
     * destination search. Picking a start sets it back to true until the next address-state reply
     * arrives.
     */
    private boolean isRun = true;
    /**
     * Set once a start comes back from the picker. initLocation clears it, so a pull-to-refresh
     * gives the start back to the GPS fix.
     */
    private boolean startPicked = false;
    /**
     * Used until the first usable fix, which replaces it with a city-level code derived from the
     * adcode.
     */
    private String cityCode = "110000";
    private String cityName = "北京";
    /**
     * Title and text for the emergency call dialog; both stay empty until a fix with a city
     * arrives.
     */
    private String callTitle = "";
    private String callDes = "";
    HashMap<String, String> addressMap = new HashMap<String, String>();
    /**
     * Adcode of the current start, whether from a fix or from the picker; sent to the search
     * screen and as "scode" to the nearby-driver screen.
     */
    private String startAdcode;
    /**
     * Stays true until showSucessAdTopData actually shows a dialog, so each relocation asks for
     * the top ad again until one has been displayed.
     */
    private boolean isFistAdTop = true;
    /**
     * Parameters for getHomeData; its "code" and "loc" are also forwarded to the nearby-driver
     * screens as their search area.
     */
    HashMap<String, String> homeMap = new HashMap<String, String>();
    /**
     * Backing lists for the two nearby grids, capped at nine entries and cleared on each
     * showSuccessHomeData.
     */
    final List<HomeDataBean.NearcBean> nearcBeanList = new ArrayList<>();
    final List<HomeDataBean.NeartBean> neartBeanList = new ArrayList<>();
    @BindView(R.id.ll_history_city)
    LinearLayout llHistoryCity;
    @BindView(R.id.history_city)
    RecyclerView historyCity;
    @BindView(R.id.history_line)
    RecyclerView historyLine;

    @BindView(R.id.gv_grid)
    CustomGridView gvGrid;
    @BindView(R.id.gv_host_cross_city)
    CustomGridView gvHostCrossCity;
    @BindView(R.id.gv_host_city)
    CustomGridView gvHostCity;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.tocall_110)
    LinearLayout call110;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_cross_city)
    LinearLayout llCrossCity;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    /**
     * POI id of a picked start; initLocation clears it, and it is forwarded only when non-empty.
     */
    private String spid;
    private MyHomeDataGridAdapter nearcBeanMyHomeDataGridAdapter;
    private MyHomeDataGridAdapter neartBeanMyHomeDataGridAdapter;
    /**
     * Start label without the city prefix, taken from the same part that fills the start field.
     */
    private String startadressNocity;

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_hitchhiker_passenger, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected void initLazyData() {
        // Sent with every address-state request; only "code" changes after this.
        addressMap.put("source", "true");
        bannerMap.put("advp", "APP_IDX_PASSENGER_BOTTOM");
        bannerMap.put("size", "12");
        // This first banner request uses a fixed code before any fix exists; the location callback
        // asks again with the real adcode, so the grid may be filled twice.
        bannerMap.put("code", "100000");
        mPresenter.getBanner(bannerMap);

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initLocation();

        // Running orders do not depend on location, so they are requested at once with an empty
        // parameter map.
        mPresenter.getSFOrderRunningList(new HashMap<>());

        setPullRefresher();

        // Only the layout manager is set here; the adapter is created in showSuccessData.
        LinearLayoutManager lm = new LinearLayoutManager(mActivity);
        lm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(lm);

    }

    private void initLocation() {
        // Relocating drops a picked start: clearing spid and startPicked lets the next fix rewrite
        // the start label, coordinates and adcode.
        spid = "";
        startPicked = false;
        // Stops the earlier client so repeated refreshes do not leave several clients delivering
        // fixes.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A fix with a nonzero error code or an empty city is ignored and the client keeps
                // trying every interval, so only the first usable fix does the work below.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        String poiName = amapLocation.getPoiName();
                        if (TextUtils.isEmpty(amapLocation.getCity())) {
                            return;
                        }
                        // For example, province "P" and city "C" give the title "P · C"; the full
                        // address becomes the dialog text, and both are cached.
                        callTitle = amapLocation.getProvince() + " · " + amapLocation.getCity();
                        callDes = amapLocation.getAddress();
                        CacheUtil.saveStringData("callTitle", callTitle);
                        CacheUtil.saveStringData("callDes", callDes);
                        String poiName2 = amapLocation.getAoiName();

                        // Label priority is the AOI name, then the POI name, then the full
                        // address, each prefixed with "city · "; startadressNocity receives the
                        // same chosen part without the city.
                        if (startPicked) {
                            // A start point picked by hand is kept.
                        } else if (!TextUtils.isEmpty(poiName2)) {
                            tvCarStart.setText(amapLocation.getCity() + " · " + poiName2);
                            startadressNocity = poiName2;

                        } else if (!TextUtils.isEmpty(poiName)) {
                            tvCarStart.setText(amapLocation.getCity() + " · " + poiName);
                            startadressNocity = poiName;
                        } else {
                            tvCarStart.setText(amapLocation.getCity() + " · " + amapLocation.getAddress());
                            startadressNocity = amapLocation.getAddress();
                        }
                        String adCode = amapLocation.getAdCode();
                        if (!startPicked) {
                            startAdcode = adCode;
                        }
                        // For example, adcode "330106" has six characters, so cityCode becomes
                        // "3301" + "00" = "330100"; a code of four characters or fewer is used
                        // unchanged.
                        if (adCode.length() > 4) {
                            cityCode = adCode.substring(0, adCode.length() - 2) + "00";
                        } else {
                            cityCode = adCode;
                        }

                        CacheUtil.saveStringData("cityCode", cityCode);

                        // A picked start keeps its own coordinates; only an unpicked start follows
                        // the fix.
                        if (!startPicked) {
                            latitude_start = amapLocation.getLatitude();
                            longitude_start = amapLocation.getLongitude();
                        }
                        // cityName always follows the device, even after a start was picked, so
                        // both searches open in the current city.
                        cityName = amapLocation.getCity();
                        // One usable fix is enough. Continuous mode (setOnceLocation(false)) only
                        // keeps retrying until this point, and the client is shut down here.
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        // The address state here is checked with the city-level code, while a
                        // picked start sends its own adcode unchanged.
                        addressMap.put("code", cityCode);
                        mPresenter.getAdressState(addressMap);
                        bannerMap.put("advp", "APP_IDX_PASSENGER_BOTTOM");
                        bannerMap.put("size", "12");
                        // Banners and home data use the raw adcode, not the derived cityCode.
                        bannerMap.put("code",  adCode);
                        mPresenter.getBanner(bannerMap);
                        homeMap.put("code", adCode);
                        // "loc" is longitude first, e.g. "120.1,30.2". When a start was picked,
                        // these are the picked coordinates, not the fix.
                        homeMap.put("loc", longitude_start + "," + latitude_start);
                        mPresenter.getHomeData(homeMap);
                        // The top ad is requested only while no ad dialog has yet been shown.
                        if (isFistAdTop) {
                            adTopMap.put("size", "1");
                            adTopMap.put("advp", "APP_IDX_SFC_TOP");
                            adTopMap.put("code",  adCode);
                            mPresenter.getAdTop(adTopMap);
                        }
                    }
                }
            }
        });

        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is needed because the callback reads province, city, address, POI, AOI and
        // adcode.
        mLocationOption.setNeedAddress(true);
        //连续定位，不只获取一次定位结果
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // Mock locations are refused.
        mLocationOption.setMockEnable(false);
        // Attempts repeat every 2000 ms until a usable fix stops the client.
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @OnClick({R.id.tv_car_end, R.id.tv_car_start, R.id.ll_inner, R.id.ll_cross_city, R.id.tocall_110})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cross_city://跨城部分显示更多
                Intent intent = new Intent(mActivity, SFNearbyDriverGridViewActivity.class);
                // The "more" screen gets the code and loc last sent to getHomeData; both are null
                // before the first usable fix.
                intent.putExtra("code", homeMap.get("code"));
                intent.putExtra("loc", homeMap.get("loc"));
                startActivity(intent);
                break;
            case R.id.ll_inner://域内部分显示更多
                Intent intent2 = new Intent(mActivity, SFNearbyDriverGridViewActivity.class);
                intent2.putExtra("code", homeMap.get("code"));
                intent2.putExtra("loc", homeMap.get("loc"));
                // The isInner flag is the only difference from the cross-city case.
                intent2.putExtra("isInner", true);
                startActivity(intent2);
                break;
            case R.id.tocall_110://拨打110
                // The dialog shows the title and address from the last fix; the listener dials
                // whatever item index arg0 it receives.
                DialogSheet.showWarnDialog_call110(mActivity, new DialogSheet.OnSheetClickListener() {
                    @Override
                    public void onItemClick(int arg0) {
                        CommonUtils.callPhone(mActivity, "110");
                    }
                }, callTitle, callDes);
                break;
            case R.id.tv_car_end:
                // Three checks in order: start coordinates set, city known, and start area
                // running. Each failure shows a toast and returns without opening the search.
                if (latitude_start == 0.0 || longitude_start == 0.0) {
                    ToastUtil.showToast("请选择出发点...");
                    return;
                }
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                if (!isRun) {
                    ToastUtil.showToast("初始地点暂未开放运行，敬请期待");
                    return;
                }
                // Reuses the intent variable declared in the cross-city case; Java scopes it to
                // the whole switch block, and it is assigned here before use.
                intent = new Intent(mActivity, HitchhikerMapSearchActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);
                // The POI id is added only for a picked start, because initLocation clears it on
                // relocation.
                if (!TextUtils.isEmpty(spid)) {
                    intent.putExtra("spid", spid);
                }
                intent.putExtra("startAdcode", startAdcode);
                intent.putExtra("startadressNocity",startadressNocity);
                // The label is sent as displayed, city prefix included.
                intent.putExtra("start_address", tvCarStart.getText().toString().trim());
                intent.putExtra("latitude_start", latitude_start);
                intent.putExtra("longitude_start", longitude_start);
                startActivity(intent);
                break;
            case R.id.tv_car_start: //选择出发点
                // The picker gets only city code and name; its result arrives in onActivityResult
                // under request code 126.
                Intent intent1 = new Intent(mActivity, HitchhikerMapSearchActivity.class);
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtil.showToast("还未定位到位置，请稍等");
                    return;
                }
                intent1.putExtra("cityCode", cityCode);
                intent1.putExtra("cityName", cityName);
                startActivityForResult(intent1, 126);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves all start state unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 126:
                // Running is assumed until the getAdressState reply for the picked adcode arrives
                // below.
                isRun = true;
                // Keeps any fix still pending from overwriting the picked start.
                startPicked = true;
                startadressNocity = data.getStringExtra("start_address_nocity");
                String address_start = data.getStringExtra("startadress_city");
                // Missing extras give 0.0, which the end-point click treats as no start chosen.
                latitude_start = data.getDoubleExtra("latitude", 0.0);
                longitude_start = data.getDoubleExtra("longitude", 0.0);
                startAdcode=data.getStringExtra("startAdcode");
                tvCarStart.setText(address_start + " · " + startadressNocity);
                // Unlike the location path, the picked adcode is checked as is, not cut to city
                // level.
                addressMap.put("code", startAdcode);
                spid=data.getStringExtra("poiId");
                mPresenter.getAdressState(addressMap);
                break;
            default:

                break;
        }
    }

    @Override
    public void showSuccessData(List<SFOrderRuningBean> data, long total) {
        // The adapter is replaced on every load, including an empty one, so an older list is never
        // left behind.
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        myOrderAdapter = new HitchhikerFragmentAdapter(R.layout.adapter_hitchhiker, data);
        recyclerView.setAdapter(myOrderAdapter);
        myOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Maps the order's state string to an index; an unlisted state keeps -1. Finish
                // (4), Cancel (5) and -1 match no case below, so tapping them opens nothing.
                String state = data.get(position).getState();
                int stateValue = -1;
                switch (state) {
                    case "Create":
                        stateValue = 0;
                        break;
                    case "Accept"://已接单
                        stateValue = 1;
                        break;
                    case "Enter"://进场
                        stateValue = 2;
                        break;
                    case "Start"://乘车
                        stateValue = 3;
                        break;
                    case "Finish"://完成
                        stateValue = 4;
                        break;
                    case "Cancel"://取消
                        stateValue = 5;
                        break;
                }
                Intent intent = null;
                switch (stateValue) {
                    case 0:
                        intent = new Intent(mActivity, WaitingOrderActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                    case 1:
                        // Accepted orders also pass the source and target loc values for route
                        // drawing.
                        intent = new Intent(mActivity, RoutePlanningActivity.class);
                        intent.putExtra("driverStart", data.get(position).getSource().getLoc());
                        intent.putExtra("driverEnd", data.get(position).getTarget().getLoc());
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                    case 2://进场
                        // Enter and Start both open the same map screen with only the order id.
                        intent = new Intent(mActivity, MapPassengerActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                    case 3://乘车
                        intent = new Intent(mActivity, MapPassengerActivity.class);
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                }

            }
        });


    }

    @Override
    public void showSuccessAddressStateData(AdressStateBean bean) {
        if (bean != null) {
            // The area counts as running unless the bean says it is stopped; a null bean leaves
            // isRun as it was.
            isRun = !bean.isStop();
        }
    }

    @Override
    public void showErrorData(String e) {

    }

    @Override
    public void showSucessAdTopData(List<BannerBean> data, long total) {
        if (data != null && data.size() > 0) {
            // Only the first banner in the list is shown, inside a dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View builderView = LayoutInflater.from(mActivity).inflate(R.layout.popupwindow_ad, null);
            builder.setView(builderView);
            // Checked before showing, so a detached fragment never shows the dialog, and
            // isFistAdTop then stays true for the next relocation.
            if (isDetached()) {
                return;
            }
            AlertDialog dialog = builder.show();
            // 这里设置背景为透明色
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog closes only through the close icon or a tap on the ad.
            dialog.setCanceledOnTouchOutside(false);
            BannerBean bannerBean = data.get(0);
            ImageView ivAdCover = builderView.findViewById(R.id.iv_ad);
            ImageView iv_close = builderView.findViewById(R.id.iv_close);
            Glide.with(getContext()).load(bannerBean.getImg()).into(ivAdCover);
            iv_close.setOnClickListener(v -> {
                if (isDetached()) {
                    return;
                }
                dialog.dismiss();
            });
            ivAdCover.setOnClickListener(v -> {
                if (TextUtils.isEmpty(bannerBean.getAct())) {
                    return;
                }
                // act is parsed as a JSON object whose "target" key holds the URL; an empty act or
                // target makes the tap do nothing and leaves the dialog open.
                Map<String, String> stringStringHashMap = GsonUtil.GsonToMaps(bannerBean.getAct(), String.class);
                String targetUrl = stringStringHashMap.get("target");
                if (TextUtils.isEmpty(targetUrl)) {
                    return;
                }
                Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                intent.putExtra("url", targetUrl);
                intent.putExtra("title", bannerBean.getTitle());
                startActivity(intent);
                // The dialog is dismissed after the web page has been started.
                if (isDetached()) {
                    return;
                }
                dialog.dismiss();
            });

            // Cleared only after a dialog was shown, so later relocations skip the ad request.
            isFistAdTop = false;

        }
    }

    @Override
    public void showSucessBannerData(List<BannerBean> data, long total) {
        // A null or empty list hides the grid; the click listener reads from the list captured
        // here.
        if (data != null && data.size() > 0) {
            gvGrid.setVisibility(View.VISIBLE);
            myAdapter = new MyGridAdapter(mActivity, data);
            gvGrid.setAdapter(myAdapter);
            gvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (TextUtils.isEmpty(data.get(position).getAct())) {
                        return;
                    }
                    // Same act parsing as the ad dialog: no act or no "target" means no
                    // navigation.
                    Map<String, String> stringStringHashMap = GsonUtil.GsonToMaps(data.get(position).getAct(), String.class);
                    String targetUrl = stringStringHashMap.get("target");
                    if (TextUtils.isEmpty(targetUrl)) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, WebViewCommonActivity.class);
                    intent.putExtra("title", data.get(position).getTitle());
                    intent.putExtra("url", targetUrl);
                    startActivity(intent);
                }
            });

        } else {
            gvGrid.setVisibility(View.GONE);

        }
    }

    @Override
    public void showSuccessHomeData(HomeDataBean bean) {
        // Both backing lists are cleared before refill, so adapters built here never show entries
        // from an older reply.
        neartBeanList.clear();
        nearcBeanList.clear();
        final List<HomeDataBean.NearcBean> nearc = bean.getNearc();
        if (nearc != null && nearc.size() > 0) {
            llCrossCity.setVisibility(View.VISIBLE);
            gvHostCrossCity.setVisibility(View.VISIBLE);
            // Capped at nine; e.g. twelve entries give subList(0, 9), items 0 to 8.
            if (nearc.size() > 9) {//大于9个筛选数据
                nearcBeanList.addAll(nearc.subList(0, 9));
            } else {
                nearcBeanList.addAll(nearc);
            }

        } else {
            llCrossCity.setVisibility(View.GONE);
            gvHostCrossCity.setVisibility(View.GONE);
        }
        nearcBeanMyHomeDataGridAdapter = new MyHomeDataGridAdapter<HomeDataBean.NearcBean>(mActivity, nearcBeanList);
        gvHostCrossCity.setAdapter(nearcBeanMyHomeDataGridAdapter);
        // The click indexes the full nearc list, whose first nine items are the ones displayed; it
        // sends the entry code as tcode and the start adcode as scode.
        gvHostCrossCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, SFNearbyDriverActivity.class);
                intent.putExtra("tcode", nearc.get(position).getCode());
                intent.putExtra("scode", startAdcode);
                intent.putExtra("loc", homeMap.get("loc"));
                startActivity(intent);
            }
        });



        final List<HomeDataBean.NeartBean> neart = bean.getNeart();
        if (neart != null && neart.size() > 0) {
            if (neart.size() > 9) {
                neartBeanList.addAll(neart.subList(0, 9));
            } else {
                neartBeanList.addAll(neart);
            }
            // Unlike the cross-city grid, this adapter is replaced only when entries exist; an
            // empty reply just hides the grid and keeps the old adapter.
            neartBeanMyHomeDataGridAdapter = new MyHomeDataGridAdapter<HomeDataBean.NeartBean>(mActivity, neartBeanList);
            gvHostCity.setAdapter(neartBeanMyHomeDataGridAdapter);
            gvHostCity.setVisibility(View.VISIBLE);
            llInner.setVisibility(View.VISIBLE);
        } else {
            gvHostCity.setVisibility(View.GONE);
            llInner.setVisibility(View.GONE);

        }
        // Set even when neart is empty, while the grid is hidden. It sends the entry id as ttid
        // and the city-level cityCode rather than the adcode.
        gvHostCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(mActivity, SFNearbyDriverActivity.class);
                intent.putExtra("ttid", neart.get(position).getId());
                intent.putExtra("code", cityCode);
                intent.putExtra("isInner", true);
                intent.putExtra("loc", homeMap.get("loc"));
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void setPullRefresher() {

        // Refresh only; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getSFOrderRunningList(new HashMap<>());
                // The refresh indicator closes after a fixed 1500 ms, not when the requests
                // return.
                refreshLayout.finishRefresh(1500);
                // Relocation drops a picked start. getHomeData below uses the coordinates still
                // held, and runs again when the new fix arrives.
                initLocation();
                if (0.0 !=longitude_start && 0.0 !=latitude_start){
                    homeMap.put("loc", longitude_start + "," + latitude_start);
                    mPresenter.getHomeData(homeMap);

                }

            }
        });

    }

    /**
     * 接收来之eventbus 的数据
     *
     * @param refreshPassenger
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(Event.RefreshPassenger refreshPassenger) {
        // Same reload as pull-to-refresh but without relocating; ThreadMode.MAIN delivers it on
        // the main thread, so views can be touched.
        mPresenter.getSFOrderRunningList(new HashMap<>());
        if (0.0 !=longitude_start && 0.0 !=latitude_start){
            homeMap.put("loc", longitude_start + "," + latitude_start);
            mPresenter.getHomeData(homeMap);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initLazyData.
        EventBus.getDefault().unregister(this);
        // Stops the client from the last initLocation so no further fix reaches the torn-down
        // views.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onInvisible() {
    }
}
