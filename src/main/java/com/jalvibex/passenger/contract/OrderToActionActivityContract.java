/*
 * Pairs the view and presenter of one screen. The presenter's three calls take String parameter
 * maps, and their results reach the view as a ZXRoutesBean or as lists of SFNearbyBean paired with
 * a time value.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.bean.ZXRoutesBean;

import java.util.HashMap;
import java.util.List;

public interface OrderToActionActivityContract {
    interface View extends BaseView {
        void showSuccessData(SuccessBean result);

        void showSuccessZXRoutesData(ZXRoutesBean data);

        void showSuccessSFMoneyData(SFOrderMoneyBean data);

        void showErrorData(String msg);

        void showSuccessOrderCouponList(List<ReservationSouponBean> data, long time);

        /**
         * Also called with a null list and a time of 0 when OrderToActionActivityPresenter's
         * getSFNearby fails, so an implementation must accept a null list here.
         */
        void showSuccessSFNearbyData(List<SFNearbyBean> data, long time);

        /**
         * Only getSFNearbyNextPage reaches this; its failures go to showErrorData instead.
         */
        void showSuccessNextPageSFNearbyData(List<SFNearbyBean> data, long searchTime);
    }

    interface Presenter extends BasePresenter<View> {
        void getZXRoutes(HashMap<String, String> map);

        void getSFNearby(HashMap<String, String> map);

        void getSFNearbyNextPage(HashMap<String, String> map);
    }
}
