/*
 * Declares getSFAccept and getVmob requests from string parameter maps. The View receives the
 * accept result as a string, a VmobBean, or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;

public interface MapDriverInviteActivityContract {

    interface View extends BaseView {
        void showErrorData(String data);

        void showSucessSFAcceptData(String data);

        void showSucessVmobData(VmobBean bannerBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void getSFAccept(HashMap<String, String> mMap);

        void getVmob(HashMap<String, String> mMap);
    }
}
