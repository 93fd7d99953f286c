/*
 * Drives the BaoDan screen: it uploads an image for recognition, loads BaoDan data and submits it.
 * Each method shows a waiting dialog on the view, calls the matching apis request, applies
 * RxUtil.rxSchedulerHelper and registers the subscriber with RxPresenter's addSubscribe. Each
 * ResultSubscriber receives parsed data in onAnalysisNext and an error text in onErrorNext. On
 * error it toasts the text and closes the dialog.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.BaoDanBean;
import com.jalvibex.passenger.bean.UploadIDCBean;
import com.jalvibex.passenger.contract.BaoDanActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class BaoDanActivityPresenter extends RxPresenter<BaoDanActivityContract.View> implements BaoDanActivityContract.Presenter {
    @Inject
    public BaoDanActivityPresenter() {
    }


    @Override
    public void uploadImageA(HashMap<String, RequestBody> image) {

        mView.showWaiteDialog("正在识别证件...");

        // On success the data goes to the view, but the dialog is not closed here; only the error
        // path closes it.
        addSubscribe(apis.uploadImage(image).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<UploadIDCBean>(this) {
            @Override
            protected void onAnalysisNext(UploadIDCBean data) {

                mView.showSuccessImageUploadDataA(data);

            }

            @Override
            protected void onErrorNext(String message) {

                ToastUtil.showToast(message);
                mView.closeWaiteDialog();

            }
        }));

    }

    @Override
    public void getBaoDanData(HashMap<String, String> map) {

        mView.showWaiteDialog("加载中...");

        // The dialog closes after the view has received the data, so it stays up while the view
        // handles it.
        addSubscribe(apis.getBaoDanData(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<BaoDanBean>(this) {
                    @Override
                    protected void onAnalysisNext(BaoDanBean data) {
                        mView.ShowSuccessBaoDanData(data);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String message) {
                        ToastUtil.showToast(message);
                        mView.closeWaiteDialog();

                    }
                }));
    }

    @Override
    public void submitBaoDan(HashMap<String, String> map) {

        mView.showWaiteDialog("加载中...");

        // The submit result arrives as a plain String and is passed unchanged to
        // ShowSuccessSubmitDVCData.
        addSubscribe(apis.submitBaoDan(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String data) {
                        mView.ShowSuccessSubmitDVCData(data);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String message) {
                        ToastUtil.showToast(message);
                        mView.closeWaiteDialog();
                    }
                }));
    }
}
