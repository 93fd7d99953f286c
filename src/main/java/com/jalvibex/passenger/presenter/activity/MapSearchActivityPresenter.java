/*
 * Holds a single request, baseUrl, for the map search screen. The map goes through apis.baseUrl
 * with RxUtil's transformer, and the subscription is registered with addSubscribe. The String
 * result is handed to showSuccessData, after which the waiting dialog is closed.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.MapSearchActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MapSearchActivityPresenter extends RxPresenter<MapSearchActivityContract.View> implements MapSearchActivityContract.Presenter {
    @Inject
    public MapSearchActivityPresenter() {

    }
    @Override
    public void baseUrl(HashMap<String, String> map) {
        addSubscribe(apis.baseUrl(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.showSuccessData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                }));
    }
}
