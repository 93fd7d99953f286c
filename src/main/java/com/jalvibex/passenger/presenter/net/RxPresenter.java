/*
 * Base presenter that binds a view, fetches the shared ApiHost from RetrofitHelper in attachView,
 * and collects each request's Disposable so that detachView can cancel them all. Subclasses must
 * call attachView before any request, since apis is null until then.
 */
package com.jalvibex.passenger.presenter.net;

import com.jalvibex.passenger.ApiHost;
import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P层的rxjava loadingindicator控制
 */

public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
   public  T mView;
   public ApiHost apis;
   public  RetrofitHelper mRetrofitHelper;
   public CompositeDisposable mDisposables;
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(T     view) {
        this.mView=view;
        mRetrofitHelper= RetrofitHelper.getInstance();
        apis = mRetrofitHelper.getApis();
    }

    @Override
    public void detachView() {
        // Disposing before clearing mView stops pending callbacks from reaching the view being
        // detached.
        unSubscribe();
        mView=null;
    }

    @Override
    public T getView() {
        return mView;
    }

    @Override
    public void showError(String msg) {

    }

    public void unSubscribe() {
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
    protected void  addSubscribe(Disposable subscription){
        // The composite is created once and kept after dispose. A disposed CompositeDisposable
        // disposes any later additions at once, so requests made after detachView never deliver.
        if(mDisposables==null){
            mDisposables=new CompositeDisposable();
        }
        mDisposables.add(subscription);
    }

    @Override
    public void toLogin() {
        if(mView!=null) {
            mView.toLogin();
        }
    }

    @Override
    public void closeDialog() {
        mView.closeWaiteDialog();
    }
}
