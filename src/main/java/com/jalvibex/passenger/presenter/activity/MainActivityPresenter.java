/*
 * Backs three requests for the main screen: getMeData, submitMoney and modifyMoneyPlay. Each one
 * sends its map through the matching apis call, applies RxUtil's transformer and registers the
 * subscription with addSubscribe. A success goes to a dedicated view method, and every callback
 * closes the waiting dialog after delivering its outcome. Errors become a toast, except in
 * modifyMoneyPlay, which hands them to the view.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.MainActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MainActivityPresenter extends RxPresenter<MainActivityContract.View> implements MainActivityContract.Presenter {
    @Inject
    public MainActivityPresenter() {

    }

    @Override
    public void getMeData(HashMap<String, String> map) {
        addSubscribe(apis.getMeData(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<MyDataBean>(this) {
                    @Override
                    protected void onAnalysisNext(MyDataBean result) {
                        mView.showSuccessMeData(result);
                        mView.closeWaiteDialog();
                    }
                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
    @Override
    public void submitMoney(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.submitMoney(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.showSuccessSubmoneyData(result);
                        mView.closeWaiteDialog();
                    }
                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
    @Override
    public void modifyMoneyPlay(HashMap<String, String> map) {
        mView.showWaiteDialog("正在更新提现设置");
        addSubscribe(apis.modifyMoneyPlay(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.showSuccessModifyPlau(result);
                        mView.closeWaiteDialog();
                    }
                     @Override
                    protected void onErrorNext(String error) {
                         mView.showSuccessErrorData(error);
                        mView.closeWaiteDialog();
                    }
                }));
    }
}
