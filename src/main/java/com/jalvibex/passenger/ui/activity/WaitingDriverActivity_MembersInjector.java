/*
 * Dagger members injector for WaitingDriverActivity that assigns mPresenter from a Provider of
 * WaitingDriverActivityPresenter. create and the constructor only store the provider; the
 * presenter is obtained from it when injectMembers runs, and that method throws
 * NullPointerException when handed a null activity.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.WaitingDriverActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingDriverActivity_MembersInjector
    implements MembersInjector<WaitingDriverActivity> {
  private final Provider<WaitingDriverActivityPresenter> mPresenterProvider;

  public WaitingDriverActivity_MembersInjector(
      Provider<WaitingDriverActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitingDriverActivity> create(
      Provider<WaitingDriverActivityPresenter> mPresenterProvider) {
    return new WaitingDriverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitingDriverActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so the activity's mPresenter must be reachable from this
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
