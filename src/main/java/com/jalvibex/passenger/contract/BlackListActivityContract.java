/*
 * Declares the blacklist screen's View callbacks and Presenter requests, each request taking a
 * string parameter map. First-page and next-page results arrive through separate BlacklistBean
 * callbacks.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.BlacklistBean;

import java.util.HashMap;

public interface BlackListActivityContract {

    interface View extends BaseView {
        void showErrorData(String message);

        void showSuccessData(BlacklistBean data);

        void showSuccessNextPageData(BlacklistBean data);

        void showSuccessRmove(String data);


    }

    interface Presenter extends BasePresenter<View> {

        void getBlacklist(HashMap<String, String> mMap);

        void getBlackNextList(HashMap<String, String> mMap);

        /**
         * Unlike the two list requests, the View callback that goes with removal,
         * showSuccessRmove, carries only a string.
         */
        void setBlackRemove(HashMap<String, String> mMap);

    }
}
