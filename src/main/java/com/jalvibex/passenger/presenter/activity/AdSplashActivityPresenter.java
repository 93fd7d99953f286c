/*
 * Requests the system configuration and the banner list through the inherited apis client. Each
 * stream goes through RxUtil.rxSchedulerHelper, and the subscription is handed to addSubscribe.
 * ResultSubscriber delivers a single config object, and ResultListSubscriber delivers a list with
 * its total count. In both, the success and error callbacks push the outcome to mView and then
 * close the wait dialog, even though neither method opens one itself.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.SystemConfigBean;
import com.jalvibex.passenger.contract.AdSplashActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class AdSplashActivityPresenter extends RxPresenter<AdSplashActivityContract.View> implements AdSplashActivityContract.Presenter {

    @Inject
    public AdSplashActivityPresenter(){}

    @Override
    public void getSystemConfig(HashMap<String, String> parameter) {
        addSubscribe(apis.getSystemConfig(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<SystemConfigBean>(this) {
            @Override
            protected void onAnalysisNext(SystemConfigBean result) {
                mView.ShowSuccessData(result);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String result) {
                // Config errors are toasted as well as passed to the view; getBanner's error path
                // only informs the view.
                ToastUtil.showToast(result);
                mView.showErrorData(result);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getBanner(HashMap<String, String> parameter) {
        addSubscribe(apis.getBanner(parameter).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<BannerBean>(this) {
            @Override
            protected void onAnalysisNext(List<BannerBean> data, long totalCount) {
                // totalCount arrives as a separate argument from the list and is forwarded
                // unchanged.
                mView.showSucessBannerData(data,totalCount);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String message) {
                mView.showErrorBannerData(message);
                mView.closeWaiteDialog();
            }
        }));
    }
}
