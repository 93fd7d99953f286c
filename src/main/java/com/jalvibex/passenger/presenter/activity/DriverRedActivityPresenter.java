/*
 * Loads the driver red list for its view in two variants. Both call the same apis.getDriverRedList
 * endpoint and differ only in which success callback receives the result. A plain
 * ResourceSubscriber is used, so the response code is checked here: zero means success, while any
 * other code or a stream error shows one fixed failure message. Both paths close the wait dialog,
 * which neither method opens.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.DriverRedBeanNo;
import com.jalvibex.passenger.contract.DriverRedActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class DriverRedActivityPresenter extends RxPresenter<DriverRedActivityContract.View> implements DriverRedActivityContract.Presenter {

    @Inject
    public DriverRedActivityPresenter(){}

    @Override
    public void getDriverRedList(HashMap<String, String> parameter) {
        // This subscriber takes no presenter argument, and its onComplete does nothing.
        addSubscribe(apis.getDriverRedList(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<DriverRedBeanNo>() {
            @Override
            public void onNext(DriverRedBeanNo blacklistBean) {
                mView.closeWaiteDialog();
                if (blacklistBean.getCode() == 0){
                    mView.showSuccessDriverRed(blacklistBean);
                }else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
                mView.showErrorData("加载失败...");

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getDriverRedNextList(HashMap<String, String> parameter) {
        // Same request as getDriverRedList; only showSuccessNextDriverRed differs, so the
        // parameter map is what sets the two loads apart.
        addSubscribe(apis.getDriverRedList(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<DriverRedBeanNo>() {
            @Override
            public void onNext(DriverRedBeanNo blacklistBean) {
                mView.closeWaiteDialog();
                if (blacklistBean.getCode() == 0){
                    mView.showSuccessNextDriverRed(blacklistBean);
                }else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.showErrorData("加载失败...");
                mView.closeWaiteDialog();
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
