/*
 * Declares requests for the order coupon list, SF order creation and the SF order money, each from
 * a string parameter map. The View gets a ReservationSouponBean list with a long named total, a
 * SuccessBean, an SFOrderMoneyBean, or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;

import java.util.HashMap;
import java.util.List;

public interface ReservationActivityContract {
    interface View extends BaseView {

        void showErrorData(String data);

        void showSuccessData(SuccessBean data);

        void showSuccessOrderCouponList(List<ReservationSouponBean> reservationSoupons, long total);

        void showSuccessSFMoneyData(SFOrderMoneyBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderCouponList(HashMap<String, String> mMap);

        /**
         * SuccessBean is also the creation result type in the driver and nearby reservation
         * contracts.
         */
        void getSFCreate(HashMap<String, String> mMap);

        void getSFOrderMoney(HashMap<String, String> mMap);
    }
}
