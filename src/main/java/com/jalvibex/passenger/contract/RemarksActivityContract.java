/*
 * Declares one request, getLineConfig, from a string parameter map. The View gets the result as a
 * string list with a long named total, or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface RemarksActivityContract {

    interface View extends BaseView {

        void showErrorData(String data);

        void showSuccessData(List<String> stringList, long total);

    }

    interface Presenter extends BasePresenter<View> {
        void getLineConfig(HashMap<String, String> mMap);

    }
}
