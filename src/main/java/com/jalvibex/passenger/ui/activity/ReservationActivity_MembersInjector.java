/*
 * Dagger member injector for ReservationActivity. It holds a provider of
 * ReservationActivityPresenter, and injectMembers writes whatever that provider returns straight
 * into the activity's mPresenter field, so that field must not be private.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.ReservationActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationActivity_MembersInjector implements MembersInjector<ReservationActivity> {
  private final Provider<ReservationActivityPresenter> mPresenterProvider;

  public ReservationActivity_MembersInjector(Provider<ReservationActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReservationActivity> create(Provider<ReservationActivityPresenter> mPresenterProvider) {
    return new ReservationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReservationActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
