/*
 * Sends three requests for its view: binMob and binWXMob both yield a LoginActivityBean, and
 * captcha yields a CaptchaBean. Each method opens a wait dialog with its own text before
 * subscribing, and every success and error callback closes it, so the dialog stays up until the
 * request succeeds or fails. Errors go to the view's showErrorData without a toast.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;
import com.jalvibex.passenger.contract.BindMobActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class BindMobActivityPresenter extends RxPresenter<BindMobActivityContract.View> implements BindMobActivityContract.Presenter {

    @Inject
    public BindMobActivityPresenter() {

    }

    @Override
    public void binMob(HashMap<String, String> parameter) {
        // The dialog opens before subscribing; both callbacks below close it without checking
        // whether it is showing.
        mView.showWaiteDialog("绑定中...");

        addSubscribe(apis.binMob(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
            @Override
            protected void onAnalysisNext(LoginActivityBean result) {
                // On success the dialog closes before the data is shown, whereas captcha shows its
                // data first.
                mView.closeWaiteDialog();
                mView.showSuccessData(result);
            }

            @Override
            protected void onErrorNext(String result) {
                mView.showErrorData(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void binWXMob(HashMap<String, String> parameter) {

        // Same flow as binMob against apis.binWXMob, differing only in the dialog text and
        // endpoint; results land in the same view callbacks.
        mView.showWaiteDialog("登录中...");

        addSubscribe(apis.binWXMob(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
            @Override
            protected void onAnalysisNext(LoginActivityBean result) {
                mView.closeWaiteDialog();
                mView.showSuccessData(result);
            }

            @Override
            protected void onErrorNext(String result) {
                mView.showErrorData(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void captcha(HashMap<String, String> parameter) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.captcha(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<CaptchaBean>(this) {
            @Override
            protected void onAnalysisNext(CaptchaBean result) {
                mView.showCaptchaData(result);
                mView.closeWaiteDialog();

            }

            @Override
            protected void onErrorNext(String result) {
                mView.showErrorData(result);
                mView.closeWaiteDialog();
            }
        }));
    }
}
