/*
 * Pairs the main fragment's view and presenter. Each presenter call takes a String parameter map
 * and has a matching view callback. Lists arrive with a time value, and single results arrive as
 * beans or strings.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.BannerBeans;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.UUOrderBean;
import com.jalvibex.passenger.bean.UUStateBean;

import java.util.HashMap;
import java.util.List;

public interface UUMainFragmentContract {
    interface View extends BaseView {
        void showSucessOrderCancelData(String data);

        void showSucessBannersData(List<BannerBeans> data, long time);

        /**
         * In UUMainFragmentPresenter only the order list, state and banner requests reach this;
         * pay, cancel and debugMoneyFinish failures show a toast instead.
         */
        void showErrorData(String data);

        void showSucessOrderData(List<UUOrderBean> data, long time);

        void showSucessOrderPayData(OrderPlayBean data);

        void showSucessDebugMoney(String data);

        void ShowSuccessData(UUStateBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getUUOrderList(HashMap<String, String> map);

        void orderPayUU(HashMap<String, String> map);

        void getUUState(HashMap<String, String> map);

        void getBanners(HashMap<String, String> map);

        void getUUOrderCancel(HashMap<String, String> map);

        void debugMoneyFinish(HashMap<String, String> map);
    }
}
