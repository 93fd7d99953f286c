/*
 * Issues five kinds of request through the apis service and routes each parsed result to the view.
 * The calls fetch a config list, submit an order through order_stroke or order_plan, fetch a
 * price, and list coupons for an order. The two list requests use ResultListSubscriber, which
 * yields the list together with a long count; the others use ResultSubscriber with one bean. Every
 * method except getPrice opens a waiting dialog first. Every success and error path closes it, and
 * every error also shows a toast.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.PriceBean;
import com.jalvibex.passenger.bean.ReservationSouponBean;
import com.jalvibex.passenger.contract.LineConfigActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class LineConfigActivityPresenter extends RxPresenter<LineConfigActivityContract.View> implements LineConfigActivityContract.Presenter {
  @Inject
  public LineConfigActivityPresenter() {
  }

  @Override
  public void getLineConfig(HashMap<String, String> map) {
    mView.showWaiteDialog("加载中...");
    addSubscribe(apis.getLineConfig(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResultListSubscriber<String>(this) {
              @Override
              protected void onAnalysisNext(List<String> obj, long count) {
                // The dialog is closed before the view renders, so it is already gone while the
                // data is drawn.
                mView.closeWaiteDialog();
                mView.showSuccessData(obj,count);
              }

              @Override
              protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
              }
            })
    );
  }

  @Override
  public void order_stroke(HashMap<String, String> map) {
    mView.showWaiteDialog("加载中...");
    addSubscribe(apis.order_stroke(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
              @Override
              protected void onAnalysisNext(OrderPlayBean obj) {
                mView.closeWaiteDialog();
                mView.showSuccessOrderPlanData(obj);
              }

              @Override
              protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
              }
            })
    );
  }
  @Override
  public void order_plan(HashMap<String, String> map) {
    mView.showWaiteDialog("加载中...");
    addSubscribe(apis.order_plan(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResultSubscriber<OrderPlayBean>(this) {
              @Override
              protected void onAnalysisNext(OrderPlayBean obj) {
                mView.closeWaiteDialog();
                mView.showSuccessOrderPlanData(obj);
              }

              @Override
              protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
              }
            })
    );
  }
  @Override
  public void getPrice(HashMap<String, String> map) {
    addSubscribe(apis.getPrice(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResultSubscriber<PriceBean>(this) {
              @Override
              protected void onAnalysisNext(PriceBean obj) {
                mView.closeWaiteDialog();
                mView.showPriceData(obj);
              }
              @Override
              protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
              }
            })
    );
  }
  @Override
  public void getOrderCouponList(HashMap<String, String> map) {
    mView.showWaiteDialog("加载中...");
    addSubscribe(apis.getOrderCouponList(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResultListSubscriber<ReservationSouponBean>(this) {
              @Override
              protected void onAnalysisNext(List<ReservationSouponBean> obj, long count) {
                mView.closeWaiteDialog();
                mView.showSuccessOrderCouponList(obj,count);
              }
              @Override
              protected void onErrorNext(String error) {
                ToastUtil.showToast(error);
                mView.closeWaiteDialog();
              }
            })
    );
  }

}
