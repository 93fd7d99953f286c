/*
 * Posts a sharedGins request and only logs the outcome; nothing reaches the view.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.ZSBean;
import com.jalvibex.passenger.contract.ZXActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.MyLog;

import java.util.HashMap;

import javax.inject.Inject;

public class ZXActivityPresenter extends RxPresenter<ZXActivityContract.View> implements ZXActivityContract.Presenter {

    @Inject
    public ZXActivityPresenter() {
    }


    @Override
    public void sharedGins(HashMap<String, String> param) {
        // Neither hook touches mView or a dialog. Both the ZSBean and any error message are
        // written through MyLog.e under the http_IDCActivity tag. String concatenation turns a
        // null value into the text null.
        addSubscribe(apis.sharedGins(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<ZSBean>(this) {
            @Override
            protected void onAnalysisNext(ZSBean bean) {
                MyLog.e("http_IDCActivity", ""+bean);
            }

            @Override
            protected void onErrorNext(String msg) {
                MyLog.e("http_IDCActivity", ""+msg);

            }
        }));
    }
}
