/*
 * Sends five requests for a reservation screen, and each public method follows the same steps. It
 * opens a waiting dialog, passes the caller's map unchanged to the matching call on the inherited
 * apis object, and registers the subscriber with addSubscribe. Each request's result arrives
 * through one of two hooks: a success hook that hands the payload to a view method chosen for that
 * request, or an error hook that receives a message string. The presenter holds no fields of its
 * own, and mView is dereferenced at once, so it has to be non-null whenever a request method is
 * called.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.bean.SFOrderMoneyBean;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationNearbyActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ReservationNearbyActivityPresenter extends RxPresenter<ReservationNearbyActivityContract.View> implements ReservationNearbyActivityContract.Presenter{

    /**
     * The injectable constructor takes nothing and sets nothing, so the factory can build the
     * presenter with no arguments; apis and mView come from RxPresenter.
     */
    @Inject
    public ReservationNearbyActivityPresenter() {
    }

    @Override
    public void getSFCreate(HashMap<String, String> map) {
        // The dialog is raised before the request exists, so the success and error hooks are where
        // the wait is ended.
        mView.showWaiteDialog("加载中...");
        // subscribeWith returns the same ResultSubscriber it subscribes, which lets that one
        // object be handed straight to addSubscribe; the subscriber is built with this presenter
        // as its argument.
        this.addSubscribe(apis.getSFCreate(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<SuccessBean>(this) {
                    @Override
                    protected void onAnalysisNext(SuccessBean successBean) {
                        mView.closeWaiteDialog();
                        // The dialog is closed before the view gets the SuccessBean, so anything
                        // the view shows in response appears after the wait has ended.
                        mView.showSuccessData(successBean);


                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // On failure the message is toasted and the dialog closed; the view itself
                        // gets no error callback from this request.
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();

                    }
                }));
    }

    @Override
    public void getSFOrderMoney(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        // The price request uses the same map-in, bean-out pattern, with an SFOrderMoneyBean as
        // the payload.
        this.addSubscribe(apis.getSFOrderMoney(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<SFOrderMoneyBean>(this) {
                    @Override
                    protected void onAnalysisNext(SFOrderMoneyBean bean) {
                        mView.showSuccessSFMoneyData(bean);

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();

                    }
                }));
    }

    @Override
    public void getOrderCouponList(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.getOrderCouponList(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<ReservationSouponBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<ReservationSouponBean> list, long totalPages) {
                        mView.closeWaiteDialog();
                        // Both the list and totalPages are forwarded as received; this presenter
                        // does no paging arithmetic of its own.
                        mView.showSuccessOrderCouponList(list, totalPages);

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();

                    }
                }));
    }

    @Override
    public void debugMoneyFinish(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        // Same call and same handling as debugMoneyFinish in RoutePlanningActivityPresenter: a
        // String payload goes to showSucessDebugMoney.
        this.addSubscribe(apis.debugMoneyFinish(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<String>(this) {
                    @Override
                    protected void onAnalysisNext(String s) {
                        mView.closeWaiteDialog();
                        mView.showSucessDebugMoney(s);
                    }

                    @Override
                    protected void onErrorNext(String error) {
                        // This hook closes the dialog before the toast, the reverse of the order
                        // used by the other error hooks in this class.
                        mView.closeWaiteDialog();
                        ToastUtil.showToast(error);

                    }
                }));
    }

    @Override
    public void passengerInviteRoute(HashMap<String, String> map) {
        mView.showWaiteDialog("加载中...");
        this.addSubscribe(apis.passengerInviteRoute(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
                    @Override
                    protected void onAnalysisNext(OrderPlayBean bean) {
                        // The view receives the OrderPlayBean while the dialog is still shown, and
                        // the dialog closes only after showSucessPlayData returns.
                        mView.showSucessPlayData(bean);
                        mView.closeWaiteDialog();

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();

                    }
                }));
    }
}
