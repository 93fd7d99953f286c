/*
 * Supplies OrderListActivity with its presenter: create wraps a Provider, and injectMembers takes
 * one presenter from it and assigns it to mPresenter. A null activity is rejected with a
 * NullPointerException before the provider is consulted.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.OrderListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListActivityPresenter> mPresenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(Provider<OrderListActivityPresenter> mPresenterProvider) {
    return new OrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }
}
