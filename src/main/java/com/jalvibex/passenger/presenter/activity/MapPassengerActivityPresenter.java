/*
 * Sends six order-related requests for the passenger map screen. Each passes its map to the
 * matching apis call, applies RxUtil's transformer and registers the subscription with
 * addSubscribe. Every failure path closes the waiting dialog and shows the error as a toast, and
 * none of them reaches the view. Most success paths close the dialog before calling the view,
 * while getVmob closes it after. getOrderDetail and SOS differ in how they handle the dialog, as
 * noted on each.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapPassengerActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class MapPassengerActivityPresenter extends RxPresenter<MapPassengerActivityContract.View> implements MapPassengerActivityContract.Presenter {
    @Inject
    public MapPassengerActivityPresenter() {

    }

    @Override
    public void getOrderDetail(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getOrderDetail(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderDetailBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderDetailBean result) {
                        mView.showSuccessData(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void setUpCar(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.setUpCar(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.closeWaiteDialog();
                        mView.showSucessUpCar(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void SOS(HashMap<String, String> map) {
        addSubscribe(apis.SOS(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.closeWaiteDialog();
                        mView.showSucessSOS(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void getSFOrderCancel(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getSFOrderCancel(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.closeWaiteDialog();
                        mView.showSuccessCancelOrderData(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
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
    public void setDownCar(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.setDownCar(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.closeWaiteDialog();
                        mView.showSucessDownCar(result);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);
                    }
                }));
    }
}
