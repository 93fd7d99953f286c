/*
 * Declares first-page and next-page money list requests from string parameter maps. Each is
 * answered by its own MyMoneyBean callback, and there is one error string callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.MyMoneyBean;

import java.util.HashMap;

public interface MyMoneyActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessMeData(MyMoneyBean myMoneyBean);

        void showSuccessNextPageMeData(MyMoneyBean myMoneyBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMeMoneyList(HashMap<String, String> mMap);

        void getMeMoneyNextList(HashMap<String, String> mMap);
    }
}
