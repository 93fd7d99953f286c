/*
 * Declares the widest of these contracts, for a fragment that requests stations, recent and hots
 * trips, running orders, banners, top and bottom ads, a VmobBean, and order cancel and pay
 * actions. Each Presenter request takes a string parameter map. List results reach the View as a
 * list plus a long named allData, and single results arrive as a bean or a string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.OrderRuningBean;
import com.jalvibex.passenger.bean.RecentTrip;
import com.jalvibex.passenger.bean.StationsBean;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;
import java.util.List;

public interface CrossCityFragmentContract {
    interface View extends BaseView {

        void showSuccessData(List<StationsBean> stationsBeanList, long allData);

        void showSucessRecentTripData(List<RecentTrip> recentTripList, long allData);

        void showSucessHotsTripData(List<RecentTrip> recentTripList, long allData);

        void showSucessOrderRuningData(List<OrderRuningBean> orderRuningBeanList, long allData);

        /**
         * Banner, top ad and bottom ad results share the BannerBean list type, so only the
         * callback that receives a list tells which of the three it is.
         */
        void showSucessBannerData(List<BannerBean> bannerBeanList, long allData);

        void showSucessAdTopData(List<BannerBean> bannerBeanList, long allData);

        void showSucessAdBottomData(List<BannerBean> bannerBeanList, long allData);

        void showSucessVmobData(VmobBean bannerBeanList);

        /**
         * Cancel reports success as a plain string, while pay returns an OrderPlayBean.
         */
        void showSucessOrderCancelData(String data);

        void showSucessOrderPayData(OrderPlayBean data);

        /**
         * This one error callback serves every request in the contract, so its string alone does
         * not say which request failed.
         */
        void showErrorData(String data);
    }

    interface Presenter extends BasePresenter<View> {

        void getStations(HashMap<String, String> mMap);

        void getRecentTrip(HashMap<String, String> mMap);

        void getHotsTrip(HashMap<String, String> mMap);

        void getOrderRuning(HashMap<String, String> mMap);

        void getVmob(HashMap<String, String> mMap);

        void getAdTop(HashMap<String, String> mMap);

        void getAdBottom(HashMap<String, String> mMap);

        void getBanner(HashMap<String, String> mMap);

        void orderCancel(HashMap<String, String> mMap);

        void orderPay(HashMap<String, String> mMap);

    }
}
