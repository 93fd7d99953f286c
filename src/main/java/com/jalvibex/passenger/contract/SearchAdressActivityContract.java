/*
 * Declares the View/Presenter contract for station details and history stations. It has two void
 * requests taking string-to-string maps, answered through a bean callback, a list-plus-total
 * callback, or the error callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.HistoryStationBean;
import com.jalvibex.passenger.bean.StationsDetailBean;

import java.util.HashMap;
import java.util.List;

public interface SearchAdressActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(StationsDetailBean resultBean);

        void showSuccessHistoryStation(List<HistoryStationBean> list, long total);

    }

    interface Presenter extends BasePresenter<View> {

        void getStationDetails(HashMap< String,String> par);

        void getHistoryStation(HashMap< String,String> par);

    }
}
