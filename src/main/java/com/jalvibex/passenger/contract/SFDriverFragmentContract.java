/*
 * Declares the View/Presenter contract behind four void Presenter requests that take
 * string-to-string maps. The View gets matching callbacks for errors, a DriverLineBean, an
 * AdressStateBean, and two list results.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.bean.SFOrderDriverRuningBean;

import java.util.HashMap;
import java.util.List;

public interface SFDriverFragmentContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        /**
         * List callbacks here carry a separate long total beside the items, so the count travels
         * with the list rather than being read from it.
         */
        void showSuccessData(List<SFOrderDriverRuningBean> list, long total);

        void showSuccessDriverListData(DriverLineBean driverLineBean);

        void showSucessBannerData(List<BannerBean> list, long total);
        void showSuccessAddressStateData(AdressStateBean resultBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getSFOrderDrivierRunningList(HashMap< String,String> par);

        void getDriverLine(HashMap< String,String> par);
        void getBanner(HashMap< String,String> par);
        void getAdressState(HashMap< String,String> par);

    }
}
