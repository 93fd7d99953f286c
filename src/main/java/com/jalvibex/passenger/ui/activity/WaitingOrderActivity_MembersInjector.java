/*
 * Dagger members injector for WaitingOrderActivity. Each injectMembers call takes a presenter from
 * the provider and assigns it to mPresenter, the field the activity uses for all of its requests.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.WaitingOrderActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingOrderActivity_MembersInjector implements MembersInjector<WaitingOrderActivity> {
  private final Provider<WaitingOrderActivityPresenter> mPresenterProvider;

  public WaitingOrderActivity_MembersInjector(
      Provider<WaitingOrderActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitingOrderActivity> create(
      Provider<WaitingOrderActivityPresenter> mPresenterProvider) {
    return new WaitingOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitingOrderActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
