/*
 * Serves the blacklist screen: it loads the first page, loads following pages and removes entries.
 * Both list loads use a plain ResourceSubscriber and check the response code themselves. Removal
 * goes through ResultSubscriber, which splits success and error into onAnalysisNext and
 * onErrorNext. Every subscriber is registered with addSubscribe.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.BlacklistBean;
import com.jalvibex.passenger.contract.BlackListActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class BlackListActivityPresenter extends RxPresenter<BlackListActivityContract.View> implements BlackListActivityContract.Presenter {
    @Inject
    public BlackListActivityPresenter() {
    }

    @Override
    public void getBlacklist(HashMap<String, String> map) {

        // No dialog is opened here; onNext and onError only close one.
        ResourceSubscriber<BlacklistBean> disposableSubscriber = apis.getBlacklist(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<BlacklistBean>() {
            @Override
            public void onNext(BlacklistBean blacklistBean) {
                mView.closeWaiteDialog();
                // Code 0 is success; any other code shows the failure text, while an error from
                // the stream only closes the dialog.
                if (blacklistBean.getCode() == 0) {
                    mView.showSuccessData(blacklistBean);
                } else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();

            }

            @Override
            public void onComplete() {

            }
        });

        addSubscribe(disposableSubscriber);
    }

    @Override
    public void getBlackNextList(HashMap<String, String> map) {

        // Same request as getBlacklist, but results go to showSuccessNextPageData, and an error
        // from the stream also shows the failure text.
        ResourceSubscriber<BlacklistBean> disposableSubscriber = apis.getBlacklist(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<BlacklistBean>() {
            @Override
            public void onNext(BlacklistBean blacklistBean) {
                mView.closeWaiteDialog();
                if (blacklistBean.getCode() == 0) {
                    mView.showSuccessNextPageData(blacklistBean);
                } else {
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
        });

        addSubscribe(disposableSubscriber);
    }

    @Override
    public void setBlackRemove(HashMap<String, String> map) {

        // Success forwards the server text to showSuccessRmove without closing the dialog; errors
        // toast the message and close it.
        addSubscribe(apis.setBlackRemove(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {

            @Override
            protected void onAnalysisNext(String data) {


                mView.showSuccessRmove(data);
            }

            @Override
            protected void onErrorNext(String message) {

                ToastUtil.showToast(message);
                mView.closeWaiteDialog();
            }
        }));
    }


}
