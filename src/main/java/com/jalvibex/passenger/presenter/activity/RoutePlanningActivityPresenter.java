/*
 * Runs five requests for a route-planning view, and each follows one pattern. It opens a waiting
 * dialog, passes the caller's map to the matching apis call, registers the ResultSubscriber with
 * addSubscribe, and hands the outcome to the view. Each success hook calls a view method of its
 * own. The error hooks toast the message and close the dialog, and getOrderDetail also passes the
 * error to showErrorData.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.RoutePlanningActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class RoutePlanningActivityPresenter extends RxPresenter<RoutePlanningActivityContract.View> implements RoutePlanningActivityContract.Presenter{

    @Inject
    public RoutePlanningActivityPresenter() {
    }

    @Override
    public void getSFEnter(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.getSFEnter(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderPlayBean orderPlayBean) {
                        // The dialog closes first, then the view receives the OrderPlayBean.
                        mView.closeWaiteDialog();
                        mView.showSuccessData(orderPlayBean);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);

                    }
                }));
    }

    @Override
    public void getSFRouteCancel(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.getSFRouteCancel(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        // The cancel result is a plain String, given to showSuccessEnterCancelData
                        // before the dialog closes.
                        mView.showSuccessEnterCancelData(s);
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
    public void getOrderDetail(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.getOrderDetail(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderDetailBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderDetailBean detailBean) {
                        mView.closeWaiteDialog();
                        mView.showSuccessDetailData(detailBean);

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // Order detail is the only request here whose failure reaches the view
                        // directly: showErrorData, then the dialog closes, then the same text is
                        // toasted.
                        mView.showErrorData(error);
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);

                    }
                }));
    }

    @Override
    public void debugMoneyFinish(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        // Same call and same handling as debugMoneyFinish in ReservationNearbyActivityPresenter.
        this.addSubscribe(apis.debugMoneyFinish(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        mView.closeWaiteDialog();
                        mView.showSucessDebugMoney(s);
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
        // This dialog shows 拨打电话中..., while every other request in this class shows 加载中....
        mView.showWaiteDialog("拨打电话中...");
        this.addSubscribe(apis.getVmob(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<VmobBean>(this) {
                    @Override
                    protected void onAnalysisNext(VmobBean vmobBean) {
                        // The VmobBean goes to the view while the dialog is still up, and the
                        // dialog closes right after.
                        mView.showSucessVmobData(vmobBean);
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
