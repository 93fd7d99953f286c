/*
 * Declares a contract with a single void request taking a string-to-string map, whose results
 * reach the View as a TripPlanListBean list with a long total.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.TripPlanListBean;

import java.util.HashMap;
import java.util.List;

public interface TripPlanListActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(List<TripPlanListBean> list, long total);



    }

    interface Presenter extends BasePresenter<View> {

    void getStationRoutes(HashMap<String,String> par);


    }
}
