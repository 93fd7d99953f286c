/*
 * Presenter for a driver-line screen with two requests. getSaveDriverLine opens a wait dialog,
 * posts the parameters and hands the returned string to the view. getDriverLine fetches a
 * DriverLineBean and checks its code itself. Both requests go through addSubscribe so detachView
 * disposes them, and attachView must already have set mView and apis.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.contract.SFDriverLineContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class SFDriverLineActivityPresenter extends RxPresenter<SFDriverLineContract.View> implements SFDriverLineContract.Presenter {
    @Inject
    public SFDriverLineActivityPresenter() {
    }

    @Override
    public void getSaveDriverLine(HashMap<String, String> params) {
        // The dialog opens before subscribing. The success callback and onErrorNext both close it,
        // and transport failures close it through ResultSubscriber.onError calling closeDialog.
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getSaveDriverLine(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String data) {
                mView.showSuccessData(data);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String errorMsg) {
                ToastUtil.showToast(errorMsg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getDriverLine(HashMap<String, String> params) {
        addSubscribe(apis.getDriverLine(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<DriverLineBean>() {
            @Override
            public void onNext(DriverLineBean bean) {
                mView.closeWaiteDialog();
                // Code 0 is the only accepted value. Any other code shows the same fixed failure
                // message that a stream error shows in onError.
                if (bean.getCode()==0){ mView.showSuccessDriverListData(bean); }else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors close the dialog and report a load failure to the view.
                mView.closeWaiteDialog();
                mView.showErrorData("加载失败...");
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
