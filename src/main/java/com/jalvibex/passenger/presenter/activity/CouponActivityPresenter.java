/*
 * Loads coupon lists from the apis service and passes the results to the view. Each request goes
 * through RxUtil's scheduler transformer, and the subscriber is handed to addSubscribe from
 * RxPresenter. The first-page and next-page methods call the same getCouponList endpoint with the
 * caller's map. They differ only in which view callback receives a successful response. Neither
 * method opens the waiting dialog, but every outcome closes it.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.CouponBean;
import com.jalvibex.passenger.contract.CouponActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.util.HashMap;

import javax.inject.Inject;

/**
 *    desc   : 优惠券   Presenter
 */
public class CouponActivityPresenter extends RxPresenter<CouponActivityContract.View> implements CouponActivityContract.Presenter {
  @Inject
  public CouponActivityPresenter() {
  }

  @Override
  public void getCouponList(HashMap<String, String> map) {
    // The caller's map is passed unchanged as the request parameters. The caller is expected to
    // have shown the waiting dialog, because only closing happens here.
    addSubscribe(apis.getCouponList(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResourceSubscriber<CouponBean>() {
              @Override
              public void onNext(CouponBean o) {
                mView.closeWaiteDialog();
                // Only a response code of 0 counts as success. Any other code shows the same
                // "加载失败..." text that a transport error shows, and the bean's contents are
                // dropped.
                if (o.getCode() == 0) {
                  mView.showSuccessCoupon(o);
                } else {
                  mView.showErrorData("加载失败...");
                }
              }

              @Override
              public void onError(Throwable t) {
                mView.closeWaiteDialog();
                mView.showErrorData("加载失败...");
              }

              // Nothing happens on completion, because all view updates are made in onNext or
              // onError.
              @Override
              public void onComplete() {


              }
            })

    );
  }

  /**
   * Uses the same endpoint and the same success test as getCouponList. A code-0 bean goes to
   * showSuccessNextPageCoupon instead of showSuccessCoupon, so the view can handle a later page
   * differently from the first.
   */
  @Override
  public void getCouponNextPageList(HashMap<String, String> map) {
    addSubscribe(apis.getCouponList(map)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribeWith(new ResourceSubscriber<CouponBean>() {
              @Override
              public void onNext(CouponBean o) {
                mView.closeWaiteDialog();
                if (o.getCode() == 0) {
                  mView.showSuccessNextPageCoupon(o);
                } else {
                  mView.showErrorData("加载失败...");
                }
              }

              @Override
              public void onError(Throwable t) {
                // On error the failure text is shown before the dialog is closed. This is the
                // reverse of the order used in getCouponList.
                mView.showErrorData("加载失败...");
                mView.closeWaiteDialog();
              }

              @Override
              public void onComplete() {

              }
            })
    );
  }
}
