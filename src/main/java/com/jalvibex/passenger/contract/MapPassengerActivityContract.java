/*
 * Declares a View and Presenter for the passenger map, covering SF order cancel, setUpCar,
 * setDownCar, SOS, the order detail and a VmobBean, each requested from a string parameter map.
 * The four actions report success as plain strings, the two loads as beans, and all share one
 * error callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;

public interface MapPassengerActivityContract {

    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessCancelOrderData(String data);

        /**
         * This is the only callback here carrying an OrderDetailBean, which goes with
         * getOrderDetail.
         */
        void showSuccessData(OrderDetailBean data);

        void showSucessDownCar(String data);

        void showSucessUpCar(String data);

        void showSucessSOS(String data);

        void showSucessVmobData(VmobBean bannerBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getSFOrderCancel(HashMap<String, String> mMap);

        void setUpCar(HashMap<String, String> mMap);

        void setDownCar(HashMap<String, String> mMap);
        void SOS(HashMap<String, String> mMap);

        void getOrderDetail(HashMap<String, String> mMap);

        void getVmob(HashMap<String, String> mMap);
    }
}
