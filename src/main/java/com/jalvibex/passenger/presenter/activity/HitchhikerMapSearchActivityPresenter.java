/*
 * Sends one request to the apis baseUrl endpoint with the caller's map and hands the returned
 * String to the view's showSuccessData. No waiting dialog is opened here, but both outcomes close
 * one.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.HitchhikerMapSearchActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 *    desc   : 搜索
 */
public class HitchhikerMapSearchActivityPresenter extends RxPresenter<HitchhikerMapSearchActivityContract.View> implements HitchhikerMapSearchActivityContract.Presenter {

    @Inject
    public HitchhikerMapSearchActivityPresenter() {
    }
    @Override
    public void baseUrl(HashMap<String, String> map) {
        // The subscriber is tied to this presenter through the ResultSubscriber constructor.
        // addSubscribe registers it with RxPresenter.
        addSubscribe(apis.baseUrl(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String obj) {
                        mView.showSuccessData(obj);
                        mView.closeWaiteDialog();
                    }
                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                })
        );
    }
}
