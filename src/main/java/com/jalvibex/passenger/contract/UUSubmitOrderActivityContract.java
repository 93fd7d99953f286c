/*
 * Pairs a view with its presenter. Five presenter calls each take a String parameter map. Results
 * come back through success callbacks typed UUStateBean, UUPriceBean, OrderPlayBean, String and
 * ZSBean, plus one error callback taking a message.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.UUPriceBean;
import com.jalvibex.passenger.bean.UUStateBean;
import com.jalvibex.passenger.bean.ZSBean;

import java.util.HashMap;

public interface UUSubmitOrderActivityContract {
    interface View extends BaseView {
        void showErrorData(String data);

        void ShowSuccessData(UUStateBean data);

        void ShowSuccessPriceData(UUPriceBean data);

        void showSucessOrderPayData(OrderPlayBean data);

        void showSucessDebugMoney(String data);

        /**
         * ZSBean has no members, so this callback can carry only the fact that the call succeeded.
         */
        void ShowSuccessOrderData(ZSBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getUUState(HashMap<String, String> map);

        void getUUPrice(HashMap<String, String> map);

        void orderPayUU(HashMap<String, String> map);

        void debugMoneyFinish(HashMap<String, String> map);

        void subUUOrder(HashMap<String, String> map);
    }
}
