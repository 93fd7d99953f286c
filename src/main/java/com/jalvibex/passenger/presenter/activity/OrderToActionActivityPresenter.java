/*
 * Presenter that sends the screen's requests through the apis object, applies RxUtil's scheduler
 * helper to each, registers the subscription with addSubscribe and routes each reply or error
 * message to the view. getSFNearby and getSFNearbyNextPage hit the same getSFNearby endpoint. They
 * differ only in which view callback receives the list and in how failures are reported.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.ZXRoutesBean;
import com.jalvibex.passenger.contract.OrderToActionActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class OrderToActionActivityPresenter extends RxPresenter<OrderToActionActivityContract.View> implements OrderToActionActivityContract.Presenter {

    @Inject
    public OrderToActionActivityPresenter() {
    }

    @Override
    public void getZXRoutes(HashMap<String, String> map) {
        addSubscribe(apis.getZXRoutes(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<ZXRoutesBean>(this) {
                    @Override
                    protected void onAnalysisNext(ZXRoutesBean bean) {
                        mView.showSuccessZXRoutesData(bean);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                    }
                }));
    }

    @Override
    public void getSFNearby(HashMap<String, String> map) {
        addSubscribe(apis.getSFNearby(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFNearbyBean> list, long time) {
                        mView.showSuccessSFNearbyData(list, time);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // On failure the list callback is still called, with a null list and time
                        // 0, and the message goes to a toast; showErrorData is not used here.
                        mView.showSuccessSFNearbyData(null, 0);
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void getSFNearbyNextPage(HashMap<String, String> map) {
        addSubscribe(apis.getSFNearby(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFNearbyBean> list, long time) {
                        mView.showSuccessNextPageSFNearbyData(list, time);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // A next-page failure reports through showErrorData and also toasts the
                        // same message.
                        mView.showErrorData(error);
                        ToastUtil.showToast(error);
                    }
                }));
    }
}
