/*
 * Dagger member injector for the coupon history fragment. It stores a presenter Provider and, on
 * injection, writes the provider's presenter into the fragment's mPresenter field. This must
 * happen before the fragment issues any request through mPresenter; create simply wraps the
 * constructor.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponHistoryListFragment_MembersInjector implements MembersInjector<CouponHistoryListFragment> {
  private final Provider<CouponActivityPresenter> mPresenterProvider;

  public CouponHistoryListFragment_MembersInjector(
      Provider<CouponActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponHistoryListFragment> create(
      Provider<CouponActivityPresenter> mPresenterProvider) {
    return new CouponHistoryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponHistoryListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection; whether that yields a fresh presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
