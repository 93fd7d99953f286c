/*
 * Declares two paged order lists, a general one and an SF one, each with a first-page and a
 * next-page request from a string parameter map. All four results arrive as an OrderListBean
 * through separate callbacks, with one shared error callback.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderListBean;

import java.util.HashMap;

public interface OrderListActivityContract {

    interface View extends BaseView {
        void showErrorData(String data);

        void showSuccessData(OrderListBean data);

        void showSuccessNextPageData(OrderListBean data);

        void showSuccessSFData(OrderListBean data);

        void showSuccessSFNextPageData(OrderListBean data);

    }

    interface Presenter extends BasePresenter<View> {
        void orderList(HashMap<String, String> mMap);

        void orderListNextPage(HashMap<String, String> mMap);

        void orderSFList(HashMap<String, String> mMap);

        void orderSFListNextPage(HashMap<String, String> mMap);

    }
}
