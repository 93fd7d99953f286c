/*
 * Loads TixianBean pages from apis.getTixianList, with one method for the first page and one for
 * following pages. Both use the same endpoint, so which page comes back depends only on the
 * caller's request map. They subscribe with a plain ResourceSubscriber, so they check the response
 * code themselves.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.TixianBean;
import com.jalvibex.passenger.contract.TiXianListActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class TixiainActivityPresenter extends RxPresenter<TiXianListActivityContract.View> implements TiXianListActivityContract.Presenter {

    @Inject
    public TixiainActivityPresenter() {
    }

    /**
     * A response is accepted only when getCode() returns 0. Any other code shows a fixed
     * load-failure message; for example, code 1 ends in showErrorData, not showSuccessPageData.
     */
    @Override
    public void getTixianList(HashMap<String, String> hashMap) {
        addSubscribe(apis.getTixianList(hashMap).compose(RxUtil.<TixianBean>rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<TixianBean>() {
            @Override
            public void onNext(TixianBean bean) {
                mView.closeWaiteDialog();
                if (bean.getCode() == 0) {
                    mView.showSuccessPageData(bean);
                } else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
                mView.showErrorData(t.getMessage());
            }

            // Nothing is left to do here, because onNext or onError has already closed the dialog.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Same request and checks as getTixianList. Only the success path differs, calling
     * showSuccessNextPageData.
     */
    @Override
    public void getTixianNextPageList(HashMap<String, String> hashMap) {
        addSubscribe(apis.getTixianList(hashMap).compose(RxUtil.<TixianBean>rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<TixianBean>() {
            @Override
            public void onNext(TixianBean bean) {
                mView.closeWaiteDialog();
                if (bean.getCode() == 0) {
                    mView.showSuccessNextPageData(bean);
                } else {
                    mView.showErrorData("加载失败...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
                mView.showErrorData(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
