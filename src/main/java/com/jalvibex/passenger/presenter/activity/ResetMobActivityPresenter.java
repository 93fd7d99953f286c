/*
 * Handles two requests for one screen, resetMob and captcha, in the same way as the other
 * presenters. Each opens a waiting dialog, sends the caller's map through the inherited apis
 * object, registers the subscriber with addSubscribe, and reports the outcome to the view.
 * Failures from both requests reach showErrorData.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.CaptchaBean;
import com.jalvibex.passenger.contract.ResetMobActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class ResetMobActivityPresenter extends RxPresenter<ResetMobActivityContract.View> implements ResetMobActivityContract.Presenter{

    @Inject
    public ResetMobActivityPresenter() {
    }

    @Override
    public void resetMob(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        // The result payload is a plain String, handed to showSuccessData after the dialog closes.
        this.addSubscribe(apis.resetMob(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        mView.closeWaiteDialog();
                        mView.showSuccessData(s);

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // A failure is reported three ways in this order: the dialog closes, the
                        // view gets the message, and the same text is toasted.
                        mView.closeWaiteDialog();
                        mView.showErrorData(error);
                        ToastUtil.showToast(error);

                    }
                }));
    }

    @Override
    public void captcha(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.captcha(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<CaptchaBean>(this) {
                    @Override
                    protected void onAnalysisNext(CaptchaBean captchaBean) {
                        // The CaptchaBean reaches the view before the dialog is dismissed.
                        mView.showCaptchaData(captchaBean);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // The message goes only to showErrorData; unlike resetMob, no toast is
                        // shown for a captcha failure.
                        mView.showErrorData(error);

                    }
                }));
    }
}
