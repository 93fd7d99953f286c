/*
 * Runs the network requests behind the driver-side waiting screen. Each method takes a parameter
 * map built by the caller, calls the matching endpoint on the inherited apis object, and applies
 * RxUtil.rxSchedulerHelper. It then subscribes a ResultSubscriber, or a ResultListSubscriber for
 * list endpoints, and registers it with addSubscribe. Results reach the screen only through mView
 * callbacks inside the two subscriber hooks. onAnalysisNext receives parsed data, with an
 * orderCount for list endpoints, and onErrorNext receives a message that is shown as a toast. Most
 * methods open the waiting dialog on mView before the request, so mView has to be set when they
 * are called.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderDetailDriverBean;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.bean.WaitingDriverOrderListBean;
import com.jalvibex.passenger.contract.WaitingDriverActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The presenter keeps no state of its own beyond what RxPresenter supplies, and its methods are
 * independent of each other. Several requests can therefore be in flight at once, and each one
 * closes the same waiting dialog from its own callback.
 */
public class WaitingDriverActivityPresenter extends RxPresenter<WaitingDriverActivityContract.View> implements WaitingDriverActivityContract.Presenter {
    @Inject
    public WaitingDriverActivityPresenter() {
    }

    /**
     * This method does not open the waiting dialog itself, but both hooks still call
     * closeWaiteDialog, so a dialog the view showed before calling is dismissed. The list and
     * orderCount go to the view unchanged.
     */
    @Override
    public void getSFDriverNearby(HashMap<String, String> params) {
        // subscribeWith returns the same subscriber instance it was given, and that instance is
        // what addSubscribe receives.
        addSubscribe(
                apis.getSFDriverNearby(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultListSubscriber<SFNearbyDriverBean>(this) {
                            @Override
                            protected void onAnalysisNext(List<SFNearbyDriverBean> sfNearbyDriverBeans, long orderCount) {
                                // The dialog is closed before the data is handed over, so the view
                                // renders its results without the dialog covering them.
                                mView.closeWaiteDialog();
                                mView.showSuccessNearbyData(sfNearbyDriverBeans,orderCount);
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
     * This request opens the dialog first and closes it in both hooks. The String returned by the
     * server is forwarded unchanged to showSuccessOrderCancel.
     */
    @Override
    public void getSFOrderDriverCancel(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getSFOrderDriverCancel(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSuccessOrderCancel(string);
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
     * The dialog here carries its own calling message instead of the generic loading text. This
     * method reverses the usual order: the view receives the VmobBean before closeWaiteDialog
     * runs, and on error the toast comes before the close.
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
     * This follows the same pattern as getSFDriverNearby: the dialog is not opened here but is
     * closed in both hooks. The list and orderCount are passed to showSuccessDriverOrderList.
     */
    @Override
    public void getDriverOrderList(HashMap<String, String> params) {
        addSubscribe(
                apis.getDriverOrderList(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultListSubscriber<WaitingDriverOrderListBean>(this) {
                            @Override
                            protected void onAnalysisNext(List<WaitingDriverOrderListBean> waitingDriverOrderListBeans, long orderCount) {
                                mView.closeWaiteDialog();
                                mView.showSuccessDriverOrderList(waitingDriverOrderListBeans,orderCount);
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
     * This hits a different endpoint from getSFOrderDriverCancel and reports through a different
     * view callback, showSuccessDriverCancel. The two cancel paths are not interchangeable.
     */
    @Override
    public void getSFDriverCandcel(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getSFDriverCandcel(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSuccessDriverCancel(string);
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
     * The show-request-close pattern applies here. The server's String reply goes to
     * showSucessEditTimeData only on success; failures end with a toast and no view callback.
     */
    @Override
    public void getSFDriverEditTime(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getSFDriverEditTime(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSucessEditTimeData(string);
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
     * setDriverUpCar and setDriverDownCar share the same shape, and only the endpoint and the view
     * callback differ. Swapping either one would report boarding as drop-off or the reverse.
     */
    @Override
    public void setDriverUpCar(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.setDriverUpCar(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSucesssetDriverUpCar(string);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                ToastUtil.showToast(errorMsg);

                            }

                        })

        );
    }

    @Override
    public void setDriverDownCar(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.setDriverDownCar(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSucesssetDriverDownCar(string);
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
     * The order-finish result is forwarded as a raw String. An error closes the dialog and toasts
     * the message without telling the view, so the screen stays in its current state.
     */
    @Override
    public void setOrderFinish(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.setOrderFinish(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<String>(this) {
                            @Override
                            protected void onAnalysisNext(String string) {
                                mView.closeWaiteDialog();
                                mView.showSucesssetOrderFinish(string);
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
     * On success the OrderDetailDriverBean is passed straight to showSuccessOrderDetailData. On
     * error the dialog is closed and the message is toasted.
     */
    @Override
    public void getOrderDriverDetail(HashMap<String, String> params) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(
                apis.getOrderDriverDetail(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new ResultSubscriber<OrderDetailDriverBean>(this) {
                            @Override
                            protected void onAnalysisNext(OrderDetailDriverBean orderDetailDriverBean) {
                                mView.showSuccessOrderDetailData(orderDetailDriverBean);
                            }

                            @Override
                            protected void onErrorNext(String errorMsg) {
                                mView.closeWaiteDialog();
                                ToastUtil.showToast(errorMsg);
                            }
                        })

        );
    }
}
