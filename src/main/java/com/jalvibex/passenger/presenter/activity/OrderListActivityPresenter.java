/*
 * Fetches two order lists, one from apis.orderList and one from apis.orderSFList, each as a first
 * page and as a following page. All four methods subscribe with a ResourceSubscriber and close the
 * waiting dialog on every reply. They pass the bean to the view only when getCode returns 0, and
 * show the fixed error text for any other code. The first-page methods open the waiting dialog and
 * show nothing on a stream error. The next-page methods open no dialog and show the error text for
 * stream errors too. In every method the map goes to the API unchanged.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderListBean;
import com.jalvibex.passenger.contract.OrderListActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class OrderListActivityPresenter extends RxPresenter<OrderListActivityContract.View> implements OrderListActivityContract.Presenter{

    @Inject
    public OrderListActivityPresenter(){

    }

    @Override
    public void orderList(HashMap<String, String> map) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        // The subscription is registered through addSubscribe, which is inherited from
        // RxPresenter, like every request in this class.
        addSubscribe(apis.orderList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<OrderListBean>(){

            @Override
            public void onNext(OrderListBean orderListBean) {
                mView.closeWaiteDialog();
                // For example, a bean with code 0 reaches showSuccessData and a bean with code 5
                // reaches showErrorData; the dialog is already closed in both cases.
                if(orderListBean.getCode() == 0){
                    mView.showSuccessData(orderListBean);
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {
                // A stream error only dismisses the dialog; the view gets no error text on this
                // path.
                mView.closeWaiteDialog();
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    @Override
    public void orderSFList(HashMap<String, String> map) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        // This follows the same flow as orderList, but a code of 0 sends the bean to
        // showSuccessSFData instead.
        addSubscribe(apis.orderSFList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<OrderListBean>(){

            @Override
            public void onNext(OrderListBean orderListBean) {
                mView.closeWaiteDialog();
                if(orderListBean.getCode() == 0){
                    mView.showSuccessSFData(orderListBean);
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    @Override
    public void orderListNextPage(HashMap<String, String> map) {
        // This reuses the orderList endpoint. Only the success target, showSuccessNextPageData,
        // and the error handling differ from the first-page call.
        addSubscribe(apis.orderList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<OrderListBean>(){

            @Override
            public void onNext(OrderListBean orderListBean) {
                mView.closeWaiteDialog();
                if(orderListBean.getCode() == 0){
                    mView.showSuccessNextPageData(orderListBean);
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {
                // Here a stream error also shows the error text, so the view learns that the page
                // load failed.
                mView.closeWaiteDialog();
                mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    @Override
    public void orderSFListNextPage(HashMap<String, String> map) {
        // The SF version of orderListNextPage: success goes to showSuccessSFNextPageData, and a
        // stream error shows the error text.
        addSubscribe(apis.orderSFList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<OrderListBean>(){

            @Override
            public void onNext(OrderListBean orderListBean) {
                mView.closeWaiteDialog();
                if(orderListBean.getCode() == 0){
                    mView.showSuccessSFNextPageData(orderListBean);
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
                mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
