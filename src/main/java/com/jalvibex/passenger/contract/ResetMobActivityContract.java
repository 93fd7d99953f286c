/*
 * Pairs a View and a Presenter for one screen. The Presenter is bound to this View type through
 * BasePresenter, and both of its requests take a string-to-string parameter map and return void.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.CaptchaBean;

import java.util.HashMap;

public interface ResetMobActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showCaptchaData(CaptchaBean bean);

        void showSuccessData(String bean);

    }

    interface Presenter extends BasePresenter<View> {

        void captcha(HashMap<String, String> par);

        void resetMob(HashMap<String, String> par);
    }
}
