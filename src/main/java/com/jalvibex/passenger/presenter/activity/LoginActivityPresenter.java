/*
 * Drives the login screen. Each public method sends one request through the apis client inherited
 * from RxPresenter and applies RxUtil's shared transformer. It then subscribes a ResultSubscriber,
 * whose two callbacks separate a parsed result from an error message, and reports either one to
 * the view held in mView. Every subscription is passed to addSubscribe so that the base presenter
 * keeps hold of it. toLogin and captcha open a waiting dialog first and close it in both
 * callbacks, while the other two logins open none themselves.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.bean.LoginActivityBean;
import com.jalvibex.passenger.contract.LoginActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class LoginActivityPresenter extends RxPresenter<LoginActivityContract.View> implements LoginActivityContract.Presenter {
    @Inject
    public LoginActivityPresenter() {
    }
    @Override
    public void toLogin(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.toLogin(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
                    @Override
                    protected void onAnalysisNext(LoginActivityBean result) {
                        mView.closeWaiteDialog();
                        mView.showSuccessData(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
    @Override
    public void captcha(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.captcha(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<CaptchaBean>(this) {
                    @Override
                    protected void onAnalysisNext(CaptchaBean result) {
                        mView.showCaptchaData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
    @Override
    public void toAuthLogin(String authCode) {
        addSubscribe(apis.toAuthLogin(authCode).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
                    @Override
                    protected void onAnalysisNext(LoginActivityBean result) {
                        mView.closeWaiteDialog();
                        mView.showSuccessData(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
    @Override
    public void toWXLogin(HashMap<String, String> map) {
        addSubscribe(apis.toWXLogin(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<LoginActivityBean>(this) {
                    @Override
                    protected void onAnalysisNext(LoginActivityBean result) {
                        mView.showSuccessData(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.showErrorData(error);
                    }
                }));
    }
}
