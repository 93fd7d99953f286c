/*
 * Serves the screen's two single-object requests, each sent through the inherited apis object with
 * RxUtil's scheduler transformer and registered with addSubscribe. Both success paths call the
 * same view method, showSuccessMeData: once with a PingAnBean and once with a MyDataBean, so that
 * view method accepts both types. Each callback closes the waiting dialog last.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.bean.PingAnBean;
import com.jalvibex.passenger.contract.IsNoDriverContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class IsNoDriverFragmentPresenter extends RxPresenter<IsNoDriverContract.View> implements IsNoDriverContract.Presenter {
    /**
     * The constructor takes no arguments; the inherited members are supplied later by the
     * factory's MembersInjector.
     */
    @Inject
    public IsNoDriverFragmentPresenter() {

    }

    @Override
    public void getPingAn(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getPingAn(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<PingAnBean>(this) {
                    @Override
                    protected void onAnalysisNext(PingAnBean result) {
                        mView.showSuccessMeData(result);
                        mView.closeWaiteDialog();
                    }

                    // Here a failure is toasted and also reported to the view through
                    // showSuccessErrorData before the dialog closes, whereas getMeData only
                    // toasts.
                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.showSuccessErrorData(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getMeData(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getMeData(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<MyDataBean>(this) {
                    @Override
                    protected void onAnalysisNext(MyDataBean result) {
                        mView.showSuccessMeData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
