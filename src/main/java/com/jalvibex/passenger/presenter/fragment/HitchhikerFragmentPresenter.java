/*
 * Backs the hitchhiking screen with five independent requests, each sent through the inherited
 * apis object with RxUtil's scheduler transformer and registered through addSubscribe. List
 * results (SF orders, banners, top ads) arrive through ResultListSubscriber with a total count.
 * Single objects (address state, home data) arrive through ResultSubscriber. Each success calls
 * its own view method and then closes the waiting dialog, although no method here opens one.
 * Failures are toasted everywhere except getBanner.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.contract.HitchhikerFragmentContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class HitchhikerFragmentPresenter extends RxPresenter<HitchhikerFragmentContract.View> implements HitchhikerFragmentContract.Presenter {
    @Inject
    public HitchhikerFragmentPresenter() {
    }

    /**
     * Passes the SFOrderRuningBean list and its total to showSuccessData; an empty list is passed
     * on unchanged, because nothing here checks its size.
     */
    @Override
    public void getSFOrderRunningList(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getSFOrderRunningList(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFOrderRuningBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFOrderRuningBean> result, long total) {
                        mView.showSuccessData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Requests a single AdressStateBean rather than a list and hands it to
     * showSuccessAddressStateData.
     */
    @Override
    public void getAdressState(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getAdressState(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<AdressStateBean>(this) {
                    @Override
                    protected void onAnalysisNext(AdressStateBean result) {
                        mView.showSuccessAddressStateData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getBanner(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getBanner(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBean> result, long total) {
                        mView.showSucessBannerData(result, total);
                        mView.closeWaiteDialog();
                    }

                    // Here a failed request only closes the dialog, with no toast.
                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Calls the same getBanner endpoint as getBanner; paramsMap alone decides which entries
     * return, and the result goes to showSucessAdTopData.
     */
    @Override
    public void getAdTop(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getBanner(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBean> result, long total) {
                        mView.showSucessAdTopData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Fetches a single HomeDataBean for showSuccessHomeData; failures are toasted.
     */
    @Override
    public void getHomeData(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getHomeData(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<HomeDataBean>(this) {
                    @Override
                    protected void onAnalysisNext(HomeDataBean result) {
                        mView.showSuccessHomeData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
