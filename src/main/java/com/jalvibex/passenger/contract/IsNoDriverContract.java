/*
 * Declares getMeData and getPingAn, both taking string parameter maps. The View overloads
 * showSuccessMeData with a MyDataBean form and a PingAnBean form, so the argument's static type
 * picks which one is called.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.bean.PingAnBean;

import java.util.HashMap;

public interface IsNoDriverContract {
    interface View extends BaseView {
        void showSuccessErrorData(String data);

        void showSuccessMeData(MyDataBean myDataBean);

        void showSuccessMeData(PingAnBean myDataBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMeData(HashMap<String, String> mMap);

        void getPingAn(HashMap<String, String> mMap);
    }
}
