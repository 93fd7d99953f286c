/*
 * Sends one getSFDriverCreate request with the caller's map and shows the waiting dialog while it
 * runs. A ResultSubscriber bound to this presenter handles the reply. On success the dialog closes
 * and the SuccessBean goes to showSuccessData. On error the message is shown as a toast and then
 * the dialog closes. The subscription is registered through addSubscribe from RxPresenter.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationDriverActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class ReservationDriverActivityPresenter extends RxPresenter<ReservationDriverActivityContract.View> implements ReservationDriverActivityContract.Presenter{

    @Inject
    public ReservationDriverActivityPresenter(){

    }

    @Override
    public void getSFDriverCreate(HashMap<String, String> hashMap) {

        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.getSFDriverCreate(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<SuccessBean>(this){

            @Override
            protected void onAnalysisNext(SuccessBean successBean) {
                // The dialog is dismissed before showSuccessData runs, so the view gets the bean
                // with no dialog on screen.
                mView.closeWaiteDialog();
                mView.showSuccessData(successBean);
            }

            @Override
            protected void onErrorNext(String msg) {
                // The toast comes before the dialog closes, the same order
                // ReservationActivityPresenter uses.
                ToastUtil.showToast(msg);
                mView.closeWaiteDialog();
            }

        }));
    }

}
