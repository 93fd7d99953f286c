/*
 * Presenter for a fragment view that issues four independent network requests: the running order
 * list, the driver line, the address state and the banner. Each request passes through
 * RxUtil.rxSchedulerHelper and is registered with addSubscribe, so detachView can dispose it.
 * Three of the requests use ResultSubscriber or ResultListSubscriber, which forward only code-0
 * payloads and handle transport errors themselves; getDriverLine subscribes directly and checks
 * the code by hand. attachView must run before any request, because it sets mView and apis. Each
 * success path closes the wait dialog, but no method here opens it.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.DriverLineBean;
import com.jalvibex.passenger.bean.SFOrderDriverRuningBean;
import com.jalvibex.passenger.contract.SFDriverFragmentContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SFDriveFragmentPresenter extends RxPresenter<SFDriverFragmentContract.View> implements SFDriverFragmentContract.Presenter {
    @Inject
    public SFDriveFragmentPresenter() {
    }

    @Override
    public void getSFOrderDrivierRunningList(HashMap<String, String> params) {
        // ResultListSubscriber passes the list and the response's time value as count. onErrorNext
        // runs only for ResultException codes other than 19 and 20.
        addSubscribe(apis.getSFOrderDrivierRunningList(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<SFOrderDriverRuningBean>(this) {
            @Override
            protected void onAnalysisNext(List<SFOrderDriverRuningBean> datas, long count) {
                mView.showSuccessData(datas,count);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String errorMsg) {
                 ToastUtil.showToast(errorMsg);
                mView.closeWaiteDialog();
            }
        }));

    }

    @Override
    public void getDriverLine(HashMap<String, String> params) {
        addSubscribe(apis.getDriverLine(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResourceSubscriber<DriverLineBean>() {
            @Override
            public void onNext(DriverLineBean driverLineBean) {
                mView.closeWaiteDialog();
                // Code 0 is the only success value, and any other code shows a fixed failure
                // message. The dialog has already been closed above in both cases.
                if (driverLineBean.getCode()==0){
                mView.showSuccessDriverListData(driverLineBean);
                }else {
                    mView.showErrorData("加载失败...");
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
    public void getAdressState(HashMap<String, String> params) {
        addSubscribe(apis.getAdressState(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<AdressStateBean>(this) {
            @Override
            protected void onAnalysisNext(AdressStateBean data) {
                mView.showSuccessAddressStateData(data);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String errorMsg) {
                ToastUtil.showToast(errorMsg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getBanner(HashMap<String, String> params) {
        addSubscribe(apis.getBanner(params)
        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<BannerBean>(this) {
            @Override
            protected void onAnalysisNext(List<BannerBean> datas, long count) {
                mView.showSucessBannerData(datas,count);
                mView.closeWaiteDialog();
            }

            // This onErrorNext shows no toast, so a server-described banner failure only closes
            // the dialog. ResultListSubscriber itself does not toast on that path.
            @Override
            protected void onErrorNext(String errorMsg) {
                mView.closeWaiteDialog();
            }
        }));
    }
}
