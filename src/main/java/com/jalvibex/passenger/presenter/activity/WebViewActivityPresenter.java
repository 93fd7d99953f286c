/*
 * Fetches a String from apis.getJs for the web view screen and passes it to the view through
 * showSuccessJSData. The waiting dialog is closed on both success and error. On error the message
 * is dropped: no toast is shown and no view callback runs.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.WebViewActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

public class WebViewActivityPresenter extends RxPresenter<WebViewActivityContract.View> implements WebViewActivityContract.Presenter {
    @Inject
    public WebViewActivityPresenter() {
    }


    /**
     * This method does not open the dialog itself. It only closes one that the view may already be
     * showing.
     */
    @Override
    public void getJs(HashMap<String, String> params) {
        addSubscribe(
                apis.getJs(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            // The parameter named starsBean is the plain String response, and it
                            // is handed to the view unchanged.
                            @Override
                            protected void onAnalysisNext(String starsBean) {
                                mView.closeWaiteDialog();
                                mView.showSuccessJSData(starsBean);
                            }
                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                            }
                        })
        );
    }



}
