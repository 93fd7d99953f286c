/*
 * Pairs a view with its presenter. getDriverRedList and getDriverRedNextList take String parameter
 * maps, and the view has a separate success callback for each, both taking a DriverRedBeanNo.
 * Failures arrive through one error callback as a string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.DriverRedBeanNo;

import java.util.HashMap;

public interface DriverRedActivityContract {
    interface View extends BaseView {
        void showSuccessDriverRed(DriverRedBeanNo dataBean);

        void showSuccessNextDriverRed(DriverRedBeanNo beanNo);

        void showErrorData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        void getDriverRedList(HashMap<String, String> parameter);

        void getDriverRedNextList(HashMap<String, String> parameter);
    }
}
