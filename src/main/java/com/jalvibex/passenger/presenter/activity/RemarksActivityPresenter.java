/*
 * Requests the line configuration through apis.getLineConfig and gives it to the view as a list of
 * strings with a total count. ResultListSubscriber, bound to this presenter, unpacks the reply
 * into those two values. The waiting dialog opened first is closed on success and on error.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.RemarksActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RemarksActivityPresenter extends RxPresenter<RemarksActivityContract.View> implements RemarksActivityContract.Presenter{

    @Inject
    public RemarksActivityPresenter(){

    }

    @Override
    public void getLineConfig(HashMap<String, String> hashMap) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.getLineConfig(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<String>(this){

            @Override
            protected void onAnalysisNext(List<String> data, long totalCount) {
                mView.closeWaiteDialog();
                // The count is passed on exactly as ResultListSubscriber supplies it.
                mView.showSuccessData(data,totalCount);
            }

            @Override
            protected void onErrorNext(String msg) {
                // An error only closes the dialog; no message reaches the view from here.
                mView.closeWaiteDialog();
            }

        }));
    }
}
