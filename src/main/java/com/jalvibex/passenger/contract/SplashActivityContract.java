/*
 * Declares a contract with one void banner request taking a string-to-string map, whose View
 * receives an error message or a BannerBean list with a long total.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.BannerBean;

import java.util.HashMap;
import java.util.List;

public interface SplashActivityContract {
    interface View extends BaseView {
        void showErrorData(String msg);
        void showSucessBannerData(List<BannerBean> list, long total);


    }

    interface Presenter extends BasePresenter<View> {
        void getBanner(HashMap<String,String> par);

    }
}
