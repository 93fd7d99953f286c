/*
 * Declares the View/Presenter contract for a screen with five Presenter requests, each taking a
 * string-to-string map and returning void. Its View has six callbacks: one for errors, two taking
 * plain Strings, and the rest each typed to its own bean.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;

public interface RoutePlanningActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(OrderPlayBean resultBean);

        void showSuccessDetailData(OrderDetailBean resultBean);

        void showSuccessEnterCancelData(String resultBean);

        void showSucessVmobData(VmobBean vmobBean);

        /**
         * Like showSuccessEnterCancelData, it receives a plain String rather than a bean, so any
         * structure in the result has to be read from that text.
         */
        void showSucessDebugMoney(String resultBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getSFEnter(HashMap< String,String> par);

        void getSFRouteCancel(HashMap< String,String> par);

        void getOrderDetail(HashMap< String,String> par);
        void getVmob(HashMap< String,String> par);

        void debugMoneyFinish(HashMap< String,String> par);
    }
}
