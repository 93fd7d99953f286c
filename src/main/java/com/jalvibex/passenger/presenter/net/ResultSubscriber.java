/*
 * Base RxJava subscriber for single-object responses. onNext passes getData() to onAnalysisNext
 * only when the code is 0, and otherwise does nothing. onError turns each recognised exception
 * type into a toast and routes ResultException codes 19 and 20 to a toast plus the presenter's
 * toLogin. Other ResultException descriptions go to onErrorNext. The presenter's dialog is then
 * closed in every case except that login one.
 */
package com.jalvibex.passenger.presenter.net;

import android.content.res.Resources;

import com.google.gson.JsonSyntaxException;
import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.HttpResultBean;
import com.jalvibex.passenger.utils.MyLog;
import com.jalvibex.passenger.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract  class ResultSubscriber<T> extends ResourceSubscriber<HttpResultBean<T>> {
    private  BasePresenter mPresenter;
    public ResultSubscriber(BasePresenter    presenter){
        this.mPresenter=presenter;
    }

    @Override
    public void onNext(HttpResultBean<T> thttpResultBean) {
        // A non-zero code calls neither callback, so subclass code sees only successful payloads
        // or errors passed through onError.
        if(thttpResultBean.getCode()==0) {
            onAnalysisNext(thttpResultBean.getData());
        }
    }
    public void  errorState(String errorState,String msg){
        ToastUtil.showToast(errorState);
    }
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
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
            // Codes 19 and 20 return before closeDialog. Other codes reach onErrorNext and then
            // the close below.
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
            // Only this fallback branch also writes the exception text to MyLog, in addition to
            // the printed stack trace.
            MyLog.e("ResultSubScriber","onError: http_"+e.toString());

        }
        mPresenter.closeDialog();
    }

    protected abstract void onAnalysisNext(T data);
    protected abstract void onErrorNext(String msg);

    @Override
    public void onComplete() {

    }
}
