/*
 * Sends four requests for its view: starting, cancelling and finishing a ZX order, each returning
 * a String, and getVmob, returning a VmobBean. All four follow one pattern: open a wait dialog
 * with fixed text and subscribe through RxUtil.rxSchedulerHelper and addSubscribe. On success the
 * result goes to a view callback and the dialog closes. Every error path only toasts and closes
 * the dialog; the view never gets an error callback here.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapDriverZXActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MapDriverZXActivityPresenter extends RxPresenter<MapDriverZXActivityContract.View> implements MapDriverZXActivityContract.Presenter {
    @Inject
    public MapDriverZXActivityPresenter(){}

    @Override
    public void startZXOrder(HashMap<String, String> parameter) {
        // The dialog opens before subscribing, and the matching close sits in both callbacks
        // below, so it covers the whole request.
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.startZXOrder(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String result) {
                mView.showSuccessStartOrder(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                // Failures reach the user only through the toast; showSuccessStartOrder is not
                // called, so the view keeps its pre-request state.
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void cancelZXOrder(HashMap<String, String> parameter) {
        mView.showWaiteDialog("加载中...");
        // Identical to startZXOrder except for apis.cancelZXOrder and the showSuccessCancelZXOrder
        // callback.
        addSubscribe(apis.cancelZXOrder(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String result) {
                mView.showSuccessCancelZXOrder(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void finishZXOrder(HashMap<String, String> parameter) {
        mView.showWaiteDialog("加载中...");
        // Same shape again with apis.finishZXOrder; success goes to showSuccessFinishZXOrder.
        addSubscribe(apis.finishZXOrder(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String result) {
                mView.showSuccessFinishZXOrder(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                ToastUtil.showToast(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getVmob(HashMap<String, String> parameter) {
        mView.showWaiteDialog("拨打电话中...");
        // The wait text differs from the order calls; as in the others, the error path skips the
        // view.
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
