/*
 * Declares the largest View/Presenter contract here, with ten void Presenter requests that each
 * take a string-to-string map. Most View callbacks take a plain String; the exceptions are two
 * list-plus-total callbacks, an OrderDetailDriverBean and a VmobBean.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderDetailDriverBean;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.bean.WaitingDriverOrderListBean;

import java.util.HashMap;
import java.util.List;

public interface WaitingDriverActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessNearbyData(List<SFNearbyDriverBean> list, long total);

        /**
         * Two cancel callbacks, both taking a String, sit beside two cancel requests in the
         * Presenter. This contract does not fix which callback answers which request.
         */
        void showSuccessOrderCancel(String resultBean);
        void showSuccessDriverCancel(String resultBean);

        void showSuccessOrderDetailData(OrderDetailDriverBean resultBean);

        void showSucessVmobData(VmobBean vmobBean);

        void showSuccessDriverOrderList(List<WaitingDriverOrderListBean> list, long total);

        void showSucessEditTimeData(String resultBean);

        void showSucesssetDriverDownCar(String resultBean);

        void showSucesssetDriverUpCar(String resultBean);
        void showSucesssetOrderFinish(String resultBean);


    }

    interface Presenter extends BasePresenter<View> {

        void getSFDriverNearby(HashMap<String, String> par);
        void getSFOrderDriverCancel(HashMap<String, String> par);

        void getOrderDriverDetail(HashMap<String, String> par);

        void getVmob(HashMap<String, String> par);

        void getDriverOrderList(HashMap<String, String> par);

        void getSFDriverCandcel(HashMap<String, String> par);
        void getSFDriverEditTime(HashMap<String, String> par);

        /**
         * These three requests correspond by name to the three String callbacks
         * showSucesssetDriverDownCar, showSucesssetDriverUpCar and showSucesssetOrderFinish in the
         * View.
         */
        void setDriverDownCar(HashMap<String,String> par);
        void setDriverUpCar(HashMap<String,String> par);
        void setOrderFinish(HashMap<String,String> par);
    }
}
