/*
 * Declares getMeData, modifyMoneyPlay and submitMoney, each taking a string parameter map. The
 * View receives a MyDataBean, two plain success strings, and errors through showSuccessErrorData.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.MyDataBean;

import java.util.HashMap;

public interface MainActivityContract {

    interface View extends BaseView {
        void showSuccessErrorData(String data);

        void showSuccessMeData(MyDataBean myDataBean);

        void showSuccessModifyPlau(String data);

        void showSuccessSubmoneyData(String data);
    }

    interface Presenter extends BasePresenter<View> {
        void getMeData(HashMap<String, String> mMap);

        void modifyMoneyPlay(HashMap<String, String> mMap);

        void submitMoney(HashMap<String, String> mMap);

    }
}
