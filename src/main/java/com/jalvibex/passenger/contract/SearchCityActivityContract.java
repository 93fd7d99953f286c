/*
 * Declares a contract with one void request taking a string-to-string map, answered by an error
 * message or a StationsBean list with a long total.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.StationsBean;

import java.util.HashMap;
import java.util.List;

public interface SearchCityActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(List<StationsBean> list, long total);

    }

    interface Presenter extends BasePresenter<View> {

        void getStations(HashMap< String,String> par);

    }
}
