/*
 * Drives an order-submission screen: it fetches state and price, submits the order, pays for it
 * and calls debugMoneyFinish. Every method sends one apis request through
 * RxUtil.rxSchedulerHelper() and registers it with addSubscribe. Its ResultSubscriber hooks hand
 * the typed result to a view method and close the waiting dialog. On failure every method toasts
 * the message, and getUUState, getUUPrice and subUUOrder also forward it to showErrorData.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.UUPriceBean;
import com.jalvibex.passenger.bean.UUStateBean;
import com.jalvibex.passenger.bean.ZSBean;
import com.jalvibex.passenger.contract.UUSubmitOrderActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class UUSubmitOrderActivityPresenter extends RxPresenter<UUSubmitOrderActivityContract.View> implements UUSubmitOrderActivityContract.Presenter {

    @Inject
    public UUSubmitOrderActivityPresenter() {
    }

    @Override
    public void getUUState(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        // The state arrives as a UUStateBean for ShowSuccessData; on failure the message is both
        // toasted and passed to showErrorData.
        addSubscribe(apis.getUUState(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<UUStateBean>(this) {
            @Override
            protected void onAnalysisNext(UUStateBean bean) {
                mView.ShowSuccessData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getUUPrice(HashMap<String, String> param) {
        // This call opens no dialog of its own, but both hooks close it, so they also dismiss any
        // dialog still open from another call on the same view.
        addSubscribe(apis.getUUPrice(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<UUPriceBean>(this) {
            @Override
            protected void onAnalysisNext(UUPriceBean bean) {
                mView.ShowSuccessPriceData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void orderPayUU(HashMap<String, String> param) {
        // The payment reply comes back as an OrderPlayBean for showSucessOrderPayData; errors are
        // only toasted and not sent to showErrorData.
        mView.showWaiteDialog("支付中...");
        addSubscribe(apis.orderPayUU(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
            @Override
            protected void onAnalysisNext(OrderPlayBean bean) {
                mView.showSucessOrderPayData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void debugMoneyFinish(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        // Here the dialog is closed before the view gets the String result, the reverse of the
        // other methods, and errors are only toasted.
        addSubscribe(apis.debugMoneyFinish(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.closeWaiteDialog();
                mView.showSucessDebugMoney(bean);
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(msg);
            }
        }));
    }

    @Override
    public void subUUOrder(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        // The submission returns a ZSBean to ShowSuccessOrderData; failures are toasted and sent
        // to showErrorData before the dialog closes.
        addSubscribe(apis.subUUOrder(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<ZSBean>(this) {
            @Override
            protected void onAnalysisNext(ZSBean bean) {
                mView.ShowSuccessOrderData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }
}
