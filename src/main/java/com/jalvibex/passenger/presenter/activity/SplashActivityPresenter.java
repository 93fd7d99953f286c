/*
 * Requests the banner list for the splash screen and passes the list and its total to the view, or
 * the error text when the request fails.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.contract.SplashActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SplashActivityPresenter extends RxPresenter<SplashActivityContract.View> implements SplashActivityContract.Presenter {

    @Inject
    public SplashActivityPresenter() {
    }

    /**
     * No wait dialog is opened here, yet both callbacks close one. The view receives its data or
     * error first, and the dialog is closed afterwards.
     */
    @Override
    public void getBanner(HashMap<String, String> hashMap) {
        addSubscribe(apis.getBanner(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<BannerBean>(this) {
            @Override
            protected void onAnalysisNext(List<BannerBean> list, long total) {
                mView.showSucessBannerData(list, total);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String error) {
                mView.showErrorData(error);
                mView.closeWaiteDialog();
            }
        }));
    }
}
