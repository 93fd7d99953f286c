/*
 * Loads money list pages from apis.getMeMoneyList and routes each reply to the view. Both methods
 * subscribe with a plain ResourceSubscriber and read the bean's code themselves. Code 0 shows the
 * data, and other codes show the fixed error text. The first-page and next-page methods use the
 * same endpoint, with the same map passed through unchanged. They differ in which view method
 * receives the data and in how they handle error codes and stream errors.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.MyMoneyBean;
import com.jalvibex.passenger.contract.MyMoneyActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

public class MyMoneyActivityPresenter extends RxPresenter<MyMoneyActivityContract.View> implements MyMoneyActivityContract.Presenter{

    @Inject
    public MyMoneyActivityPresenter(){

    }

    @Override
    public void getMeMoneyList(HashMap<String, String> map) {
        mView.showWaiteDialog("\u52a0\u8f7d\u4e2d...");
        addSubscribe(apis.getMeMoneyList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<MyMoneyBean>(){

            @Override
            public void onNext(MyMoneyBean myMoneyBean) {
                // The dialog closes before the code is checked, so it is gone on every branch.
                mView.closeWaiteDialog();
                if(myMoneyBean.getCode() == 0){
                    mView.showSuccessMeData(myMoneyBean);
                }else if(myMoneyBean.getCode() == 19 || myMoneyBean.getCode() == 20){
                    toLogin();
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.closeWaiteDialog();
            }

            @Override
            public void onComplete() {

            }

        }));
    }

    @Override
    public void getMeMoneyNextList(HashMap<String, String> map) {
        addSubscribe(apis.getMeMoneyList(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<MyMoneyBean>(){

            @Override
            public void onNext(MyMoneyBean myMoneyBean) {
                mView.closeWaiteDialog();
                if(myMoneyBean.getCode() == 0){
                    mView.showSuccessNextPageMeData(myMoneyBean);
                }else{
                    mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
                }
            }

            @Override
            public void onError(Throwable t) {

                mView.closeWaiteDialog();
                mView.showErrorData("\u52a0\u8f7d\u5931\u8d25...");
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
