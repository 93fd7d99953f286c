/*
 * Declares a contract with one void getJs request taking a string-to-string map, answered by an
 * error message or a String through showSuccessJSData.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

import java.util.HashMap;

public interface WebViewActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);


        void showSuccessJSData(String resultBean);
    }

    interface Presenter extends BasePresenter<View> {


        void getJs(HashMap<String,String> par);

    }
}
