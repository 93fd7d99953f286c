/*
 * Declares coupon list requests for the first page and for a following page, each taking a string
 * parameter map. Each page has its own CouponBean callback, and there is one error string
 * callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.CouponBean;

import java.util.HashMap;

public interface CouponActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessCoupon(CouponBean data);

        void showSuccessNextPageCoupon(CouponBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getCouponList(HashMap<String, String> mMap);

        void getCouponNextPageList(HashMap<String, String> mMap);

    }
}
