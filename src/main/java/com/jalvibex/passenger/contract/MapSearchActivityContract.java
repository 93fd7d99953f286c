/*
 * Declares one request, baseUrl, from a string parameter map, with View callbacks for a success
 * string and an error string; HitchhikerMapSearchActivityContract has the same shape.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

import java.util.HashMap;

public interface MapSearchActivityContract {

    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessData(String data);


    }

    interface Presenter extends BasePresenter<View> {

        void baseUrl(HashMap<String, String> mMap);

    }
}
