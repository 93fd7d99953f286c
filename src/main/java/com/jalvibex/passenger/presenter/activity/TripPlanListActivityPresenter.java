/*
 * Fetches station routes for the trip plan list from the request map and shows them with their
 * total count. The view's wait dialog stays open while the request runs.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.TripPlanListBean;
import com.jalvibex.passenger.contract.TripPlanListActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TripPlanListActivityPresenter extends RxPresenter<TripPlanListActivityContract.View> implements TripPlanListActivityContract.Presenter {

    @Inject
    public TripPlanListActivityPresenter() {
    }

    /**
     * The dialog opens before subscribing, and both callbacks close it first. On error the dialog
     * simply closes, with no message shown.
     */
    @Override
    public void getStationRoutes(HashMap<String, String> hashMap) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getStationRoutes(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<TripPlanListBean>(this) {
            @Override
            protected void onAnalysisNext(List<TripPlanListBean> list, long total) {
                mView.closeWaiteDialog();
                mView.showSuccessData(list, total);
            }

            @Override
            protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
            }
        }));
    }
}
