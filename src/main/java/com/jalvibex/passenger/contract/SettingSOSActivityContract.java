/*
 * Declares a contract with a single void request taking a string-to-string map, answered by an
 * error message or a String result.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

import java.util.HashMap;

public interface SettingSOSActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(String resultBean);

    }

    interface Presenter extends BasePresenter<View> {

        void settingSOS(HashMap< String,String> par);

    }
}
