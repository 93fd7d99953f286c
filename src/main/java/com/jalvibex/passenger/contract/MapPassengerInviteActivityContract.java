/*
 * Declares passengerInvite, getVmob, getSFOrderRunningList and debugMoneyFinish, each from a
 * string parameter map. The View receives an OrderPlayBean, a VmobBean, a list of
 * SFOrderRuningBean with a long named all, a plain string, and an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;
import java.util.List;

public interface MapPassengerInviteActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSucessData(OrderPlayBean bannerBeanList);
        void showSuccessRuningListData(List<SFOrderRuningBean> orderRuningBeans, long all);

        void showSucessVmobData(VmobBean bannerBeanList);

        void showSucessDebugMoney(String bannerBeanList);


    }

    interface Presenter extends BasePresenter<View> {

        void passengerInvite(HashMap<String, String> mMap);

        void getVmob(HashMap<String, String> mMap);

        void getSFOrderRunningList(HashMap<String, String> mMap);

        void debugMoneyFinish(HashMap<String, String> mMap);

    }
}
