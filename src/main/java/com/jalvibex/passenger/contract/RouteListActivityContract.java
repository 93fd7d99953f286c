/*
 * Defines the View and Presenter pair for a paged order list, where each Presenter request takes a
 * string-to-string map and returns void.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderListBean;

import java.util.HashMap;

public interface RouteListActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(OrderListBean orderBean);

        /**
         * Takes the same OrderListBean as showSuccessData but is a separate callback, so a first
         * load and a following page can be handled apart.
         */
        void showSuccessNextPageData(OrderListBean orderBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getDriverRouteList(HashMap< String,String> par);

        void getDriverRouteNextList(HashMap< String,String> par);

    }
}
