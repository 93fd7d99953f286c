/*
 * Presenter for the main fragment's requests. Each method sends its parameter map through the
 * matching apis call with RxUtil's scheduler helper and registers the subscription via
 * addSubscribe. The order list, state and banner requests pass replies to view callbacks and
 * errors to showErrorData. The pay, cancel and debugMoneyFinish requests open a waiting dialog
 * first, close it on either outcome and report failures only as a toast.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.BannerBeans;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.UUOrderBean;
import com.jalvibex.passenger.bean.UUStateBean;
import com.jalvibex.passenger.contract.UUMainFragmentContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class UUMainFragmentPresenter extends RxPresenter<UUMainFragmentContract.View> implements UUMainFragmentContract.Presenter {

    @Inject
    public UUMainFragmentPresenter() {
    }

    @Override
    public void getUUOrderList(HashMap<String, String> map) {
        addSubscribe(apis.getUUOrderList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<UUOrderBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<UUOrderBean> list, long time) {
                        mView.showSucessOrderData(list, time);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // A list failure goes to the view, which decides how to show it; no toast
                        // is raised here.
                        mView.showErrorData(error);
                    }
                }));
    }

    @Override
    public void orderPayUU(HashMap<String, String> map) {
        // The dialog is opened before the request starts, so both callbacks below must close it; a
        // path that skipped closeWaiteDialog would leave it on screen.
        mView.showWaiteDialog("支付中...");
        addSubscribe(apis.orderPayUU(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderPlayBean bean) {
                        mView.closeWaiteDialog();
                        mView.showSucessOrderPayData(bean);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // Failure closes the dialog before the toast; showErrorData is not called
                        // for payments.
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void getUUState(HashMap<String, String> map) {
        // No dialog here; a state failure goes to showErrorData like the list requests.
        addSubscribe(apis.getUUState(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<UUStateBean>(this) {
                    @Override
                    protected void onAnalysisNext(UUStateBean bean) {
                        mView.ShowSuccessData(bean);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                    }
                }));
    }

    @Override
    public void getBanners(HashMap<String, String> map) {
        addSubscribe(apis.getBanners(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBeans>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBeans> list, long time) {
                        mView.showSucessBannersData(list, time);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                    }
                }));
    }

    @Override
    public void getUUOrderCancel(HashMap<String, String> map) {
        // Cancel uses the same dialog pattern as payment, with a different dialog text.
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getUUOrderCancel(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        // On both paths the dialog is closed before anything else is shown.
                        mView.closeWaiteDialog();
                        mView.showSucessOrderCancelData(s);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void debugMoneyFinish(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        // Same pattern again: the reply string goes to showSucessDebugMoney, and failures only to
        // a toast.
        addSubscribe(apis.debugMoneyFinish(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        mView.closeWaiteDialog();
                        mView.showSucessDebugMoney(s);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }
}
