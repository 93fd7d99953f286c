/*
 * Puts an OrderToActionActivityPresenter into an OrderToActionActivity. create wraps the provider,
 * and each injectMembers call takes one presenter from it and assigns it to the activity's
 * mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.OrderToActionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderToActionActivity_MembersInjector implements MembersInjector<OrderToActionActivity> {
  private final Provider<OrderToActionActivityPresenter> mPresenterProvider;

  public OrderToActionActivity_MembersInjector(Provider<OrderToActionActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderToActionActivity> create(Provider<OrderToActionActivityPresenter> mPresenterProvider) {
    return new OrderToActionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderToActionActivity instance) {
    // A null activity is refused with NullPointerException, and the provider is never touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
