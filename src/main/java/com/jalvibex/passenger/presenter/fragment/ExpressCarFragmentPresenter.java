/*
 * Loads a list of ExpressCarOrderRunning entries for the express-car screen. getExpressCarRunning
 * opens a loading dialog, sends the parameter map through the inherited apis object with RxUtil's
 * scheduler transformer, and passes the list and its total to showSuccessData. It then closes the
 * dialog and registers the subscription with addSubscribe.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.ExpressCarOrderRunning;
import com.jalvibex.passenger.contract.ExpressCarFragmentContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class ExpressCarFragmentPresenter extends RxPresenter<ExpressCarFragmentContract.View> implements ExpressCarFragmentContract.Presenter {
    @Inject
    public ExpressCarFragmentPresenter() {
    }

    @Override
    public void getExpressCarRunning(HashMap<String, String> paramsMap) {
        mView.showWaiteDialog("加载中...");
        Disposable disposable = apis.getExpressCarRunning(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<ExpressCarOrderRunning>(this) {
                    @Override
                    protected void onAnalysisNext(List<ExpressCarOrderRunning> result, long total) {
                        mView.showSuccessData(result, total);
                        mView.closeWaiteDialog();
                    }

                    // A failure only closes the dialog; the error text is not shown to the user.
                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
