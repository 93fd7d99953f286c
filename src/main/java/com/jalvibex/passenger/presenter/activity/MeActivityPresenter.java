/*
 * Drives four server calls behind the MeActivityContract view: signout, getMeData, setRename and
 * setHeadImg. Each method passes the caller's map unchanged to the matching apis call, applies
 * RxUtil.rxSchedulerHelper, and subscribes with a ResultSubscriber bound to this presenter. The
 * subscription is handed to addSubscribe, which is inherited from RxPresenter. Results and dialog
 * closing go back through mView, which is used at once in three of the methods, so a view must be
 * attached before any of them is called.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.MeActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MeActivityPresenter extends RxPresenter<MeActivityContract.View> implements MeActivityContract.Presenter{

    @Inject
    public MeActivityPresenter(){

    }

    @Override
    public void signout(HashMap<String, String> map) {
        // The waiting dialog opens before the request starts, and both callbacks close it, so
        // either a success or an error dismisses it.
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.signout(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this){

            @Override
            protected void onAnalysisNext(String str) {
                // The view gets the string before the dialog closes, so showSuccessData runs while
                // the dialog is still up.
                mView.showSuccessData(str);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }

        }));
    }

    @Override
    public void getMeData(HashMap<String, String> map) {
        // Unlike the other three methods, this one opens no waiting dialog, but both callbacks
        // still call closeWaiteDialog.
        addSubscribe(apis.getMeData(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<MyDataBean>(this){

            @Override
            protected void onAnalysisNext(MyDataBean myDataBean) {
                mView.showSuccessMeData(myDataBean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }

        }));
    }

    @Override
    public void setRename(HashMap<String, String> map) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.setRename(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this){

            @Override
            protected void onAnalysisNext(String str) {
                mView.showSuccessRenameData(str);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }

        }));
    }

    @Override
    public void setHeadImg(HashMap<String, RequestBody> map) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.setHeadImg(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this){

            @Override
            protected void onAnalysisNext(String data) {
                mView.showSuccessImageData(data);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }

        }));
    }

}
