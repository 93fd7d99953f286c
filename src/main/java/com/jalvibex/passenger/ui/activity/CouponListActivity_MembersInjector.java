/*
 * Supplies a CouponListActivity with its presenter for Dagger: injectMembers asks the provider
 * stored at construction for a value and writes it to the activity's mPresenter field. A null
 * activity is rejected with NullPointerException before the provider is used; create is a static
 * shortcut for the constructor.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListActivity_MembersInjector implements MembersInjector<CouponListActivity> {
  private final Provider<CouponActivityPresenter> mPresenterProvider;

  public CouponListActivity_MembersInjector(Provider<CouponActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CouponListActivity> create(
      Provider<CouponActivityPresenter> mPresenterProvider) {
    return new CouponListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CouponListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
