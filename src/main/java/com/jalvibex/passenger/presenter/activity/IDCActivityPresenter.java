/*
 * Fetches and submits a record and uploads two images through the apis service. Each method opens
 * a waiting dialog and subscribes with a ResultSubscriber bound to this presenter. Parsed results
 * go to a view callback, and on error each method shows a toast with the message and closes the
 * dialog. The two upload methods share the uploadImage endpoint and differ only in the callback, A
 * or B. Their success paths do not close the dialog.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.IDCBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.IDCActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class IDCActivityPresenter extends RxPresenter<IDCActivityContract.View> implements IDCActivityContract.Presenter {
    @Inject
    public IDCActivityPresenter() {
    }

    @Override
    public void getIDC(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getIDC(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<IDCBean>(this) {
                    @Override
                    protected void onAnalysisNext(IDCBean obj) {
                        mView.showSuccessData(obj);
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
    public void submitIDC(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.submitIDC(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String obj) {
                        mView.showSuccessSubmitData(obj);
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
    public void uploadImageA(HashMap<String, RequestBody> map) {
        mView.showWaiteDialog("正在识别证件...");
        addSubscribe(apis.uploadImage(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<UploadIDCBean>(this) {
                    @Override
                    protected void onAnalysisNext(UploadIDCBean obj) {
                        // The dialog is not closed here. It stays visible after a successful
                        // upload unless the view callback dismisses it.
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
}
