/*
 * Pairs a view with its presenter. The presenter's three calls each take request parameters as a
 * String-to-String map. Results come back through the view as a LoginActivityBean, a CaptchaBean
 * or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;

import java.util.HashMap;

public interface BindMobActivityContract {
    interface View extends BaseView {
        void showSuccessData(LoginActivityBean data);

        void showErrorData(String data);

        void showCaptchaData(CaptchaBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void binMob(HashMap<String, String> parameter);

        void binWXMob(HashMap<String, String> parameter);

        void captcha(HashMap<String, String> parameter);
    }
}
