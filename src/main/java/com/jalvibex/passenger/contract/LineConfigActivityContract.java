/*
 * Declares a View and Presenter for line configuration. The Presenter fetches coupons, the line
 * config and a price, and creates plan and stroke orders, each from a string parameter map. Plan
 * and stroke orders have their own success and error callbacks, while the remaining requests share
 * showErrorData.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.PriceBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;

import java.util.HashMap;
import java.util.List;

public interface LineConfigActivityContract {

    interface View extends BaseView {

        void showErrorData(String data);

        void showErrorOrderPlanData(String data);

        void showErrorOrderStrokeData(String data);

        /**
         * The line config arrives as a plain string list with a long named total.
         */
        void showSuccessData(List<String> stringList, long total);

        void showPriceData(PriceBean data);

        void showSuccessOrderPlanData(OrderPlayBean data);

        void showSuccessOrderStrokeData(OrderPlayBean data);

        void showSuccessOrderCouponList(List<ReservationSouponBean> reservationSoupons, long total);
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderCouponList(HashMap<String, String> mMap);

        void getLineConfig(HashMap<String, String> mMap);

        void getPrice(HashMap<String, String> mMap);

        /**
         * order_plan and order_stroke both yield an OrderPlayBean on success, but through separate
         * callbacks.
         */
        void order_plan(HashMap<String, String> mMap);

        void order_stroke(HashMap<String, String> mMap);
    }
}
