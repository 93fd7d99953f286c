/*
 * Sends the SOS settings in the request map to apis.settingSOS and reports the outcome to the
 * view. The request is bracketed by the view's wait dialog.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.SettingSOSActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class SettingSOSActivityPresenter extends RxPresenter<SettingSOSActivityContract.View> implements SettingSOSActivityContract.Presenter {

    @Inject
    public SettingSOSActivityPresenter() {
    }

    /**
     * The loading dialog opens before subscribing, so both callbacks must close it. The server's
     * string result goes to the view, and an error string goes to a toast.
     */
    @Override
    public void settingSOS(HashMap<String, String> hashMap) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.settingSOS(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String s) {
                mView.closeWaiteDialog();
                mView.showSuccessData(s);
            }

            @Override
            protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
            }
        }));
    }
}
