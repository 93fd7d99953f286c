/*
 * Declares login by parameter map, by token and by a WX parameter map, plus a captcha request. The
 * View receives a CaptchaBean, a LoginActivityBean or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;

import java.util.HashMap;

public interface LoginActivityContract {

    interface View extends BaseView {
        void showErrorData(String data);

        void showCaptchaData(CaptchaBean data);

        void showSuccessData(LoginActivityBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void toLogin(HashMap<String, String> mMap);

        /**
         * This is the only request here that takes a bare string instead of a parameter map.
         */
        void toAuthLogin(String token);

        void captcha(HashMap<String, String> mMap);

        void toWXLogin(HashMap<String, String> mMap);

    }
}
