/*
 * Handles three requests for the reservation view: getSFCreate, getSFOrderMoney and
 * getOrderCouponList. Each method shows the waiting dialog, sends the caller's map unchanged to
 * the matching apis call through RxUtil.rxSchedulerHelper, and subscribes with a ResultSubscriber
 * or ResultListSubscriber bound to this presenter. In all three methods, an error shows the
 * supplied message as a toast and then closes the dialog. The other presenters in this package
 * that use these subscribers only close the dialog on error.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ReservationActivityPresenter extends RxPresenter<ReservationActivityContract.View> implements ReservationActivityContract.Presenter {

    @Inject
    public ReservationActivityPresenter() {
    }

    @Override
    public void getSFCreate(HashMap<String, String> hashMap) {

        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.getSFCreate(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<SuccessBean>(this) {

            @Override
            protected void onAnalysisNext(SuccessBean successBean) {
                // The dialog closes before the view receives the SuccessBean.
                mView.closeWaiteDialog();
                mView.showSuccessData(successBean);
            }

            @Override
            protected void onErrorNext(String msg) {
                // msg is whatever ResultSubscriber passes to onErrorNext. It is shown as a toast
                // unchanged, and the dialog is closed after the toast appears.
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }

        }));
    }

    @Override
    public void getSFOrderMoney(HashMap<String, String> hashMap) {

        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        // This uses the same subscriber pattern as getSFCreate, but the success data is an
        // SFOrderMoneyBean and goes to showSuccessSFMoneyData.
        addSubscribe(apis.getSFOrderMoney(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<SFOrderMoneyBean>(this) {

            @Override
            protected void onAnalysisNext(SFOrderMoneyBean sfOrderMoneyBean) {
                mView.showSuccessSFMoneyData(sfOrderMoneyBean);
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }

        }));
    }

    @Override
    public void getOrderCouponList(HashMap<String, String> hashMap) {

        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.getOrderCouponList(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<ReservationSouponBean>(this) {

            // ResultListSubscriber splits the reply into the list and its total count, and both go
            // to the view unchanged.
            @Override
            protected void onAnalysisNext(List<ReservationSouponBean> data, long totalCount) {
                mView.closeWaiteDialog();
                mView.showSuccessOrderCouponList(data, totalCount);
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }

        }));
    }
}
