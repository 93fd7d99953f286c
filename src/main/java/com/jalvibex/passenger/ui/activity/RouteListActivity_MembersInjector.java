/*
 * A Dagger members injector that fills the mPresenter field of a RouteListActivity from a
 * provider; it is built once with that provider, and injectMembers is applied to each activity
 * instance.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.RouteListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteListActivity_MembersInjector implements MembersInjector<RouteListActivity> {
  private final Provider<RouteListActivityPresenter> mPresenterProvider;

  public RouteListActivity_MembersInjector(Provider<RouteListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RouteListActivity> create(
      Provider<RouteListActivityPresenter> mPresenterProvider) {
    return new RouteListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RouteListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
