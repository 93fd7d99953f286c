/*
 * Declares a single getSFDriverCreate request from a string parameter map, answered through a
 * SuccessBean callback or an error string.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.SuccessBean;

import java.util.HashMap;

public interface ReservationDriverActivityContract {
    interface View extends BaseView {

        void showErrorData(String data);

        void showSuccessData(SuccessBean data);

    }

    interface Presenter extends BasePresenter<View> {
        void getSFDriverCreate(HashMap<String, String> mMap);

    }
}
