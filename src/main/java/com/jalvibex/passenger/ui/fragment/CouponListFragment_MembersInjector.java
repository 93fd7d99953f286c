/*
 * Dagger member injector for the current-coupon fragment. It keeps a presenter Provider, and
 * injectMembers writes that provider's presenter into the fragment's mPresenter. This must run
 * before the fragment issues requests through mPresenter. A null fragment is rejected with
 * NullPointerException.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  private final Provider<CouponActivityPresenter> mPresenterProvider;

  public CouponListFragment_MembersInjector(Provider<CouponActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponListFragment> create(
      Provider<CouponActivityPresenter> mPresenterProvider) {
    return new CouponListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection; its scope decides whether instances are shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
