/*
 * Declares a View and Presenter for the hitchhiker fragment. The Presenter requests the running SF
 * order list, home data, top ads, banners and an address state, each from a string parameter map.
 * List results come with a long named allData, single results arrive as a HomeDataBean or an
 * AdressStateBean, and all failures share one error callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;

import java.util.HashMap;
import java.util.List;

public interface HitchhikerFragmentContract {
    interface View extends BaseView {
        void showSuccessData(List<SFOrderRuningBean> sfOrderRuningBeanList, long allData);

        /**
         * Top ads and banners both arrive as BannerBean lists and are kept apart only by the
         * callback used.
         */
        void showSucessAdTopData(List<BannerBean> bannerBeanList, long allData);

        void showSucessBannerData(List<BannerBean> bannerBeanList, long allData);

        void showSuccessHomeData(HomeDataBean homeDataBean);

        void showSuccessAddressStateData(AdressStateBean homeDataBean);

        void showErrorData(String data);
    }

    interface Presenter extends BasePresenter<View> {

        void getSFOrderRunningList(HashMap<String, String> mMap);

        void getHomeData(HashMap<String, String> mMap);

        void getAdTop(HashMap<String, String> mMap);

        void getBanner(HashMap<String, String> mMap);

        void getAdressState(HashMap<String, String> mMap);
    }
}
