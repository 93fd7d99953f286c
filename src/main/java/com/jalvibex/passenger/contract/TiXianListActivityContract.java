/*
 * Declares the View/Presenter contract for a paged list, where both the first and the following
 * pages arrive as a whole TixianBean rather than as a list with a total.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.TixianBean;

import java.util.HashMap;

public interface TiXianListActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);


        void showSuccessPageData(TixianBean tixianBean);

        void showSuccessNextPageData(TixianBean tixianBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getTixianList(HashMap< String,String> par);

        void getTixianNextPageList(HashMap< String,String> par);

    }
}
