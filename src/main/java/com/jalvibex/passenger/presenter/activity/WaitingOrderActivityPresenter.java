/*
 * Runs the network requests behind the passenger screen that waits for an order to be taken. It
 * follows the same path as the driver-side presenter: parameter map, endpoint on apis,
 * RxUtil.rxSchedulerHelper, then a subscriber registered with addSubscribe that reports through
 * mView. The nearby list has a first-page method and a next-page method. Both call
 * apis.getSFNearby, and they differ only in which view callback receives the results. Cancel,
 * add-money, detail and call requests open the waiting dialog before sending.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderDetailBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.WaitingOrderActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter has no fields of its own, so paging state such as the page number must travel
 * inside the params map built by the caller.
 */
public class WaitingOrderActivityPresenter extends RxPresenter<WaitingOrderActivityContract.View> implements WaitingOrderActivityContract.Presenter {

    @Inject
    public WaitingOrderActivityPresenter() {
    }
    /**
     * Without opening the dialog, this fetches the first page and replaces the view's data through
     * showSuccessData. On failure the view gets showErrorData as well as a toast, so it can show
     * an error state rather than stale content.
     */
    @Override
    public void getSFNearby(HashMap<String, String> params) {
        addSubscribe(
                apis.getSFNearby(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                            @Override
                            protected void onAnalysisNext(List<SFNearbyBean> sfNearbyBeans, long orderCount) {
                                mView.closeWaiteDialog();
                                mView.showSuccessData(sfNearbyBeans,orderCount);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                mView.showErrorData(errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        })
        );
    }

    /**
     * The server's cancel reply is forwarded unchanged as a String. A failure only toasts the
     * message after the dialog closes.
     */
    @Override
    public void getSFOrderCancel(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getSFOrderCancel(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String sfOrderCancel) {
                                mView.closeWaiteDialog();
                                mView.showSuccessCancelOrderData(sfOrderCancel);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                ToastUtil.showToast(errorMsg);
                            }
                        })

        );
    }


    /**
     * A successful add-money request passes the returned String to showSuccessAddMoneyData. A
     * failure is toasted, and no view callback runs.
     */
    @Override
    public void getSFaddMoney(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getSFaddMoney(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String addMoney) {
                                mView.closeWaiteDialog();
                                mView.showSuccessAddMoneyData(addMoney);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                ToastUtil.showToast(errorMsg);
                            }
                        })

        );
    }

    /**
     * Unlike the driver-side detail request, this success hook closes the dialog before passing
     * the OrderDetailBean on.
     */
    @Override
    public void getOrderDetail(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getOrderDetail(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<OrderDetailBean>(this) {
                            @Override
                            protected void onAnalysisNext(OrderDetailBean orderDetailBean) {
                                mView.closeWaiteDialog();
                                mView.showSuccessOrderDetailData(orderDetailBean);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                ToastUtil.showToast(errorMsg);
                            }
                        })

        );
    }

    /**
     * This is the same call-number request as on the driver side. The VmobBean is delivered before
     * the dialog closes, and on error the toast comes before the close.
     */
    @Override
    public void getVmob(HashMap<String, String> params) {
        mView.showWaiteDialog("拨打电话中...");
        addSubscribe(
                apis.getVmob(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<VmobBean>(this) {
                            @Override
                            protected void onAnalysisNext(VmobBean vmobBean) {
                                mView.showSucessVmobData(vmobBean);
                                mView.closeWaiteDialog();
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                ToastUtil.showToast(errorMsg);
                                mView.closeWaiteDialog();

                            }
                        })

        );
    }

    /**
     * The endpoint is the same as getSFNearby, but results go to showSuccessNextPageData, so the
     * view can append them. Which page is fetched depends only on what the caller puts in params.
     * Errors reuse showErrorData, so the view sees the same error path for first and later pages.
     */
    @Override
    public void getSFNearbyNextPage(HashMap<String, String> params) {
        addSubscribe(
                apis.getSFNearby(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                            @Override
                            protected void onAnalysisNext(List<SFNearbyBean> sfNearbyBeans, long orderCount) {
                                mView.closeWaiteDialog();
                                mView.showSuccessNextPageData(sfNearbyBeans,orderCount);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                mView.showErrorData(errorMsg);
                                ToastUtil.showToast(errorMsg);
                            }
                        })
        );
    }
}
