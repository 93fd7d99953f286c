/*
 * Loads nearby drivers, page by page, and driver home data for a view. Each method sends one apis
 * request composed with RxUtil.rxSchedulerHelper() and registers it through addSubscribe.
 * ResultListSubscriber or ResultSubscriber hooks then close the waiting dialog and either pass the
 * data to mView or toast the error message. The first-page and next-page methods call the same
 * endpoint. They differ only in the view callback they use and in whether they open the dialog
 * here.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;
import com.jalvibex.passenger.contract.SFNearbyPassengerActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SFNearbyPassengerActivityPresenter extends RxPresenter<SFNearbyPassengerActivityContract.View> implements SFNearbyPassengerActivityContract.Presenter {

    @Inject
    public SFNearbyPassengerActivityPresenter() {
    }

    @Override
    public void getSFDriverNearby(HashMap<String, String> param) {
        // This call does not open the waiting dialog, yet both hooks close it, so a dialog the
        // caller showed before calling is dismissed when the reply or error arrives.
        addSubscribe(apis.getSFDriverNearby(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<SFNearbyDriverBean>(this) {
            @Override
            protected void onAnalysisNext(List<SFNearbyDriverBean> analysisDatas, long total) {
                mView.closeWaiteDialog();
                mView.showSuccessNearbyData(analysisDatas, total);
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(msg);
            }
        }));
    }
    @Override
    public void getSFDriverNextPageNearby(HashMap<String, String> param) {
        // Unlike the first-page call, this one shows the dialog itself; the list and total then go
        // to the next-page view callback.
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getSFDriverNearby(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<SFNearbyDriverBean>(this) {
            @Override
            protected void onAnalysisNext(List<SFNearbyDriverBean> analysisDatas, long total) {
                mView.closeWaiteDialog();
                mView.showSuccessNearbyNextPageData(analysisDatas, total);
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(msg);
            }
        }));
    }
    @Override
    public void getDrvierHomeData(HashMap<String, String> param) {
        // Same pattern, with a single HomeDataBean and no dialog opened first; here the view is
        // updated before the dialog is closed.
        addSubscribe(apis.getDrvierHomeData(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<HomeDataBean>(this) {
            @Override
            protected void onAnalysisNext(HomeDataBean bean) {
                mView.showSuccessDriverHomeData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

}
