/*
 * Serves the passenger invite map screen with four requests, each registered through addSubscribe
 * after RxUtil's transformer is applied. Three of them open a waiting dialog, report success to a
 * view method and show failures as a toast, closing the dialog in both callbacks.
 * getSFOrderRunningList instead uses ResultListSubscriber, whose success callback supplies a list
 * together with a total count, and it never shows or closes a dialog.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapPassengerInviteActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MapPassengerInviteActivityPresenter extends RxPresenter<MapPassengerInviteActivityContract.View> implements MapPassengerInviteActivityContract.Presenter {
    @Inject
    public MapPassengerInviteActivityPresenter() {

    }
    @Override
    public void passengerInvite(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.passengerInvite(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderPlayBean result) {
                        mView.showSucessData(result);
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
    public void getVmob(HashMap<String, String> map) {
        mView.showWaiteDialog("拨打电话中...");
        addSubscribe(apis.getVmob(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<VmobBean>(this) {
                    @Override
                    protected void onAnalysisNext(VmobBean result) {
                        mView.showSucessVmobData(result);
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
    public void debugMoneyFinish(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.debugMoneyFinish(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.closeWaiteDialog();
                        mView.showSucessDebugMoney(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }
    @Override
    public void getSFOrderRunningList(HashMap<String, String> map) {
        addSubscribe(apis.getSFOrderRunningList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFOrderRuningBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFOrderRuningBean> result, long total) {
                        mView.showSuccessRuningListData(result,total);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                    }
                }));
    }
}
