/*
 * Declares one request for running express-car orders, taking a string parameter map. One View
 * callback receives the list of ExpressCarOrderRunning entries with a long named allData, and
 * another receives an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.ExpressCarOrderRunning;

import java.util.HashMap;
import java.util.List;

public interface ExpressCarFragmentContract {
    interface View extends BaseView {

        void showSuccessData(List<ExpressCarOrderRunning> expressCarOrderRunningList, long allData);

        void showErrorData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        void getExpressCarRunning(HashMap<String, String> mMap);

    }
}
