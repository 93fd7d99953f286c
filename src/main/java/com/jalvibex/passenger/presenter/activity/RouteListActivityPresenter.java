/*
 * Loads a route list in two modes, first page and next page, and both modes send the same
 * apis.getDriverRouteList request. The code subscribes with a plain RxJava ResourceSubscriber and
 * checks the response code itself: a code of 0 counts as success, and anything else shows the
 * fixed text 加载失败.... The modes differ in two ways: only the first page opens a waiting dialog,
 * and each sends its success to its own view callback.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderListBean;
import com.jalvibex.passenger.contract.RouteListActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class RouteListActivityPresenter extends RxPresenter<RouteListActivityContract.View> implements  RouteListActivityContract.Presenter{

    @Inject
    public RouteListActivityPresenter() {
    }

    @Override
    public void getDriverRouteList(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.getDriverRouteList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResourceSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        mView.closeWaiteDialog();
                        // Example: a bean with code 0 goes to showSuccessData, while code 1 or -1
                        // goes to showErrorData with the fixed text rather than anything taken
                        // from the bean.
                        if (orderListBean.getCode() == 0){
                            mView.showSuccessData(orderListBean);

                        }else {
                            mView.showErrorData("加载失败...");
                            
                        }

                    }

                    // Network or parse failures close the dialog and show the same fixed
                    // "加载失败..." text through the view's error callback.
                    @Override
                    public void onError(Throwable t) {
                        mView.closeWaiteDialog();
                        mView.showErrorData("加载失败...");

                    }

                    // Nothing to do on completion, because the result is handled in onNext and
                    // failures in onError.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void getDriverRouteNextList(HashMap<String, String> map) {

        // No waiting dialog is opened before a next-page request, so paging in happens without a
        // dialog.
        this.addSubscribe(apis.getDriverRouteList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResourceSubscriber<OrderListBean>() {
                    @Override
                    public void onNext(OrderListBean orderListBean) {
                        mView.closeWaiteDialog();
                        if (orderListBean.getCode() == 0){
                            // The code check matches the first-page method; only the success
                            // callback differs.
                            mView.showSuccessNextPageData(orderListBean);

                        }else {
                            mView.showErrorData("加载失败...");

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A next-page failure is handled the same way as a first-page failure.
                        mView.closeWaiteDialog();
                        mView.showErrorData("加载失败...");

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
