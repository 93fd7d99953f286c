/*
 * Sends three requests for its view: driverInviteEnter and driverInviteReject each return a String
 * result, and getVmob returns a VmobBean. Every method opens a wait dialog first, and every
 * callback closes it. All three error paths toast the message, but only driverInviteEnter also
 * passes the error to the view. After a failed reject or getVmob, the view learns nothing beyond
 * the dialog closing.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapDriverListInviteActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MapDriverListInviteActivityPresenter extends RxPresenter<MapDriverListInviteActivityContract.View> implements MapDriverListInviteActivityContract.Presenter {

    @Inject
    public MapDriverListInviteActivityPresenter(){}

    @Override
    public void driverInviteEnter(HashMap<String, String> parameter) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.driverInviteEnter(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String result) {
                mView.showSucessEnterData(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                // The order is toast, close, then showErrorData, so the view gets the error after
                // the dialog is already gone.
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
                mView.showErrorData(result);
            }
        }));
    }

    @Override
    public void driverInviteReject(HashMap<String, String> parameter) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.driverInviteReject(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String result) {
                mView.showSucessRejectData(result);
                mView.closeWaiteDialog();
            }

            // No mView error callback here, so any state the view set before the request stays as
            // it was.
            @Override
            protected void onErrorNext(String result) {
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getVmob(HashMap<String, String> parameter) {
        // Same request, dialog text and callbacks as MapDriverZXActivityPresenter.getVmob.
        mView.showWaiteDialog("拨打电话中...");
        addSubscribe(apis.getVmob(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<VmobBean>(this) {
            @Override
            protected void onAnalysisNext(VmobBean result) {
                mView.showSucessVmobData(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
            }
        }));
    }
}
