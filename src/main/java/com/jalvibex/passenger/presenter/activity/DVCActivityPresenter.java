/*
 * Handles three image uploads, plus fetching and submitting one record, through the apis service.
 * Every method shows a waiting dialog first and subscribes with a ResultSubscriber bound to this
 * presenter. Parsed data goes to a matching view callback. On error, every method shows a toast
 * with the message and closes the dialog. The three upload methods hit the same uploadImage
 * endpoint and differ only in whether callback A, B or C receives the result. On upload success
 * the dialog is left open unless the view callback closes it.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.DVCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.DVCActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class DVCActivityPresenter extends RxPresenter<DVCActivityContract.View> implements DVCActivityContract.Presenter {
    @Inject
    public DVCActivityPresenter() {
    }

    @Override
    public void uploadImageA(HashMap<String, RequestBody> map) {
        mView.showWaiteDialog("正在识别证件...");
        addSubscribe(apis.uploadImage(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<UploadIDCBean>(this) {
                    @Override
                    protected void onAnalysisNext(UploadIDCBean obj) {
                        // The dialog is not closed on this path. It stays up after a successful
                        // upload unless showSuccessImageUploadDataA dismisses it.
                        mView.showSuccessImageUploadDataA(obj);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                })
        );
    }

    @Override
    public void uploadImageB(HashMap<String, RequestBody> map) {
        mView.showWaiteDialog("正在识别证件...");
        addSubscribe(apis.uploadImage(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<UploadIDCBean>(this) {
                    @Override
                    protected void onAnalysisNext(UploadIDCBean obj) {
                        mView.showSuccessImageUploadDataB(obj);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                })
        );
    }

    @Override
    public void uploadImageC(HashMap<String, RequestBody> map) {
        mView.showWaiteDialog("正在识别证件...");
        addSubscribe(apis.uploadImage(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<UploadIDCBean>(this) {
                    @Override
                    protected void onAnalysisNext(UploadIDCBean obj) {
                        mView.showSuccessImageUploadDataC(obj);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                })
        );
    }

    @Override
    public void getDirverDVC(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getDirverDVC(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<DVCBean>(this) {
                    @Override
                    protected void onAnalysisNext(DVCBean obj) {
                        mView.ShowSuccessDVCData(obj);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                })
        );
    }

    @Override
    public void submitDVC(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.submitDVC(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String obj) {
                        mView.ShowSuccessSubmitDVCData(obj);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                })
        );
    }
}
