/*
 * Handles two requests from a map screen, getSFAccept and getVmob, which follow the same order of
 * steps. Each shows a waiting dialog with its own text and sends the map through apis with
 * RxUtil's transformer. It then registers the subscription with addSubscribe. On success it passes
 * the typed result to the view, and on failure it shows a toast, closing the dialog last in both
 * cases.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapDriverInviteActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MapDriverInviteActivityPresenter extends RxPresenter<MapDriverInviteActivityContract.View> implements MapDriverInviteActivityContract.Presenter {
    @Inject
    public MapDriverInviteActivityPresenter() {

    }
    @Override
    public void getSFAccept(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getSFAccept(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.showSucessSFAcceptData(result);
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
}
