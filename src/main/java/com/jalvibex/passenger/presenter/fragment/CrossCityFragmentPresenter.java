/*
 * Presents the cross-city screen by turning each view request into one network call. Each request
 * method passes its parameter map to the matching call on the inherited apis object and applies
 * RxUtil's scheduler transformer. It then subscribes either a ResultListSubscriber, which yields a
 * list plus a total count, or a ResultSubscriber, which yields a single object. On success the
 * parsed data goes to a dedicated view callback and the waiting dialog is closed afterwards. On
 * failure the dialog is closed as well, and the error is dropped, toasted or passed to the view
 * depending on the call. mView is used directly, so the view must be attached before any request
 * runs.
 */
package com.jalvibex.passenger.presenter.fragment;

import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.OrderRuningBean;
import com.jalvibex.passenger.bean.RecentTrip;
import com.jalvibex.passenger.bean.StationsBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.CrossCityFragmentContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

public class CrossCityFragmentPresenter extends RxPresenter<CrossCityFragmentContract.View> implements CrossCityFragmentContract.Presenter {
    /**
     * The constructor takes no arguments; the presenter's inherited members are filled in
     * afterwards by the factory's MembersInjector.
     */
    @Inject
    public CrossCityFragmentPresenter() {
    }

    /**
     * Loads stations and passes the list and its total to showSuccessData. No dialog is opened
     * here, yet closeWaiteDialog runs on both paths, so a waiting dialog the view showed before
     * calling is dismissed when the request ends. Errors are not shown to the user.
     */
    @Override
    public void getStations(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getStations(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<StationsBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<StationsBean> result, long total) {
                        mView.showSuccessData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        // The Disposable returned by subscribeWith goes to addSubscribe instead of being
        // discarded, so the presenter keeps a handle on the in-flight request.
        addSubscribe(disposable);
    }

    /**
     * Follows the same flow as getStations for banner entries, which go to showSucessBannerData; a
     * failure only closes the dialog.
     */
    @Override
    public void getBanner(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getBanner(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBean> result, long total) {
                        mView.showSucessBannerData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Fetches OrderRuningBean entries as a list with a total for showSucessOrderRuningData; errors
     * only close the dialog.
     */
    @Override
    public void getOrderRuning(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getOrderRuning(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<OrderRuningBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<OrderRuningBean> result, long total) {
                        mView.showSucessOrderRuningData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Loads RecentTrip entries for showSucessRecentTripData; errors only close the dialog.
     */
    @Override
    public void getRecentTrip(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getRecentTrip(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<RecentTrip>(this) {
                    @Override
                    protected void onAnalysisNext(List<RecentTrip> result, long total) {
                        mView.showSucessRecentTripData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Uses the same RecentTrip element type as getRecentTrip, so the two trip lists differ only in
     * endpoint and in the view callback that receives them.
     */
    @Override
    public void getHotsTrip(HashMap<String, String> paramsMap) {
        Disposable disposable = apis.getHotsTrip(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<RecentTrip>(this) {
                    @Override
                    protected void onAnalysisNext(List<RecentTrip> result, long total) {
                        mView.showSucessHotsTripData(result, total);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void orderCancel(HashMap<String, String> paramsMap) {
        // Unlike the list loaders, this method opens its own dialog before the request, with text
        // meaning the order is being cancelled.
        mView.showWaiteDialog("取消订单中...");
        Disposable disposable = apis.orderCancel(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String result) {
                        mView.showSucessOrderCancelData(result);
                        mView.closeWaiteDialog();
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // This is the only method here that hands the error text to the view
                        // through showErrorData.
                        mView.showErrorData(error);
                        mView.closeWaiteDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void orderPay(HashMap<String, String> paramsMap) {
        // Opens a payment-in-progress dialog. The OrderPlayBean result goes to
        // showSucessOrderPayData, and failures are shown as a toast rather than through the view.
        mView.showWaiteDialog("支付中...");
        Disposable disposable = apis.orderPay(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderPlayBean result) {
                        mView.showSucessOrderPayData(result);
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

    @Override
    public void getVmob(HashMap<String, String> paramsMap) {
        // Opens a dialog whose text means a phone call is being placed, then passes the VmobBean
        // to showSucessVmobData; failures are toasted.
        mView.showWaiteDialog("拨打电话中...");
        Disposable disposable = apis.getVmob(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<VmobBean>(this) {
                    @Override
                    protected void onAnalysisNext(VmobBean result) {
                        mView.showSucessVmobData(result);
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

    @Override
    public void getAdBottom(HashMap<String, String> paramsMap) {
        // Calls the same getBanner endpoint as getBanner and getAdTop, so paramsMap alone decides
        // which entries come back. The list is routed to showSucessAdBottomData, and unlike
        // getBanner a failure is toasted.
        Disposable disposable = apis.getBanner(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBean> result, long total) {
                        mView.showSucessAdBottomData(result, total);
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

    @Override
    public void getAdTop(HashMap<String, String> paramsMap) {
        // Same request as getAdBottom; only the receiving callback, showSucessAdTopData, differs.
        Disposable disposable = apis.getBanner(paramsMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<BannerBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<BannerBean> result, long total) {
                        mView.showSucessAdTopData(result, total);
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
