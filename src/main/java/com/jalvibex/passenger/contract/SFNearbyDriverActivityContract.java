/*
 * Declares the View/Presenter contract for a paged nearby list plus a home data load, where every
 * request takes a string-to-string map and returns void.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFNearbyBean;

import java.util.HashMap;
import java.util.List;

public interface SFNearbyDriverActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(List<SFNearbyBean> list, long total);

        /**
         * Has the same arguments as showSuccessData, a list and a long total, but is a distinct
         * method so later pages can be handled apart from the first.
         */
        void showSuccessNextPageData(List<SFNearbyBean> list, long total);

        void showSuccessHomeData(HomeDataBean resultBean);

    }

    interface Presenter extends BasePresenter<View> {

         void getSFNearby(HashMap< String,String> par);
         void getSFNearbyNextPage(HashMap< String,String> par);

        void getHomeData(HashMap<String,String> par);
    }
}
