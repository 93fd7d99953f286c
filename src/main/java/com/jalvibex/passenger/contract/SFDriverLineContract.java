/*
 * Declares the View/Presenter contract for loading and saving a driver line, with each request a
 * void call taking a string-to-string map.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.DriverLineBean;

import java.util.HashMap;

public interface SFDriverLineContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        /**
         * Takes a plain String, unlike showSuccessDriverListData, which receives a full
         * DriverLineBean.
         */
        void showSuccessData(String resultBean);

        void showSuccessDriverListData(DriverLineBean driverLineBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getDriverLine(HashMap< String,String> par);

        void getSaveDriverLine(HashMap< String,String> par);


    }
}
