/*
 * Declares a View and Presenter for nearby reservation covering SF order creation, the SF order
 * money, debugMoneyFinish, passengerInviteRoute and the order coupon list, each from a string
 * parameter map. The View's callbacks take a SuccessBean, an SFOrderMoneyBean, a plain string, an
 * OrderPlayBean or a coupon list with a long named total, and failures share one error callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;

import java.util.HashMap;
import java.util.List;

public interface ReservationNearbyActivityContract {

    interface View extends BaseView {

        void showErrorData(String data);

        void showSuccessData(SuccessBean data);

        void showSucessPlayData(OrderPlayBean data);

        void showSuccessSFMoneyData(SFOrderMoneyBean data);

        void showSucessDebugMoney(String data);

        void showSuccessOrderCouponList(List<ReservationSouponBean> reservationSoupons, long total);
    }

    interface Presenter extends BasePresenter<View> {

        void getSFCreate(HashMap<String, String> mMap);

        void getSFOrderMoney(HashMap<String, String> mMap);

        /**
         * Of all the requests here, only this one has a plain string success callback,
         * showSucessDebugMoney.
         */
        void debugMoneyFinish(HashMap<String, String> mMap);

        void passengerInviteRoute(HashMap<String, String> mMap);

        void getOrderCouponList(HashMap<String, String> mMap);
    }
}
