/*
 * Declares a single request, getCarData, which takes a string parameter map, and one View callback
 * that receives a list of CarDataBean items together with a long named in_use.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.CarDataBean;

import java.util.HashMap;
import java.util.List;

public interface CarDataActivityContract {

    interface View extends BaseView {

        void showSuccessCarData(List<CarDataBean> carDataBeans,long in_use);

    }

    interface Presenter extends BasePresenter<View> {
        void getCarData (HashMap<String, String> mMap);

    }
}
