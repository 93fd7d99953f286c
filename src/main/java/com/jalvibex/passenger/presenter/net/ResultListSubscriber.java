/*
 * Base RxJava subscriber for list responses. onNext forwards the data and time to onAnalysisNext
 * only when the wrapped code is 0, and ignores any other code. onError maps known exception types
 * to toast messages. A ResultException with code 19 or 20 toasts its description and asks the
 * presenter to go to login, while other ResultException codes go to onErrorNext. Every error path
 * except that login case ends with the presenter closing its dialog.
 */
package com.jalvibex.passenger.presenter.net;

import android.content.res.Resources;

import com.google.gson.JsonSyntaxException;
import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.HttpResultListBean;
import com.jalvibex.passenger.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

public abstract  class ResultListSubscriber<T> extends ResourceSubscriber<HttpResultListBean<T>> {
    private  BasePresenter mPresenter;
    public ResultListSubscriber(BasePresenter    presenter){
        this.mPresenter=presenter;
    }

    @Override
    public void onNext(HttpResultListBean<T> tHttpResultListBean) {
        if(tHttpResultListBean.getCode()==0) {
            // getTime() is passed as the second argument, which subclasses receive as total and
            // callers use as a count.
            onAnalysisNext(tHttpResultListBean.getData(),tHttpResultListBean.getTime());
        }
    }
    public void  errorState(String errorState,String msg){
        ToastUtil.showToast(errorState);
    }
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Only one branch runs, and any unmatched throwable falls through to the final generic
        // toast.
        if(e instanceof ConnectException){
            ToastUtil.showToast("链接服务器失败");
        }else if(e instanceof SocketTimeoutException ){
            ToastUtil.showToast("链接服务器超时");
        }else if(e instanceof TimeoutException){
            ToastUtil.showToast("链接超时");
        }else if(e instanceof Resources.NotFoundException){
            ToastUtil.showToast("没有返回数据");
        }else if(e instanceof JsonSyntaxException){
            ToastUtil.showToast("数据解析异常");
        }else if(e instanceof ResultException){
            ResultException resultException = (ResultException) e;
            String  msg = resultException.getDescription();
            // The early return skips closeDialog below for codes 19 and 20.
            if(resultException.getCode() == 20 ||resultException.getCode() == 19){
                ToastUtil.showToast(msg);
                mPresenter.toLogin();
                return;
            }else{
                onErrorNext(msg);
            }

        }else if(e instanceof  UnknownHostException){
            ToastUtil.showToast("链接服务器失败，请检查网络");
        }else {
            ToastUtil.showToast("链接服务器失败，请检查网络..");

        }
        // Reached from every branch except the login one, so a subclass's onErrorNext runs before
        // the dialog closes.
        mPresenter.closeDialog();
    }

    protected abstract void onAnalysisNext(List<T> datas, long total);
    protected abstract void onErrorNext(String msg);

    @Override
    public void onComplete() {

    }
}
