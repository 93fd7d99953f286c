/*
 * Declares the View/Presenter contract for a paged nearby list, order details, cancelling, adding
 * money and a VmobBean fetch. Six void Presenter requests take string-to-string maps, and the View
 * receives beans, list-plus-total results or plain Strings.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.VmobBean;

import java.util.HashMap;
import java.util.List;

public interface WaitingOrderActivityContract {
    interface View extends BaseView {

        void showErrorData(String msg);

        void showSuccessData(List<SFNearbyBean> list, long total);

        /**
         * Has the same list-and-total shape as showSuccessData but is kept separate so following
         * pages can be handled apart from the first.
         */
        void showSuccessNextPageData(List<SFNearbyBean> list, long total);
        void showSuccessOrderDetailData(OrderDetailBean resultBean);
         /**
          * Cancel and add-money outcomes both arrive as plain Strings, not beans.
          */
         void showSuccessCancelOrderData(String resultBean);
         void showSuccessAddMoneyData(String resultBean);
        void showSucessVmobData(VmobBean vmobBean);


    }

    interface Presenter extends BasePresenter<View> {

         void getSFNearby(HashMap< String,String> par);
         void getSFNearbyNextPage(HashMap< String,String> par);

         void getOrderDetail(HashMap< String,String> par);
         void getSFOrderCancel(HashMap< String,String> par);

         void getSFaddMoney(HashMap< String,String> par);
        void getVmob(HashMap< String,String> par);


    }
}
