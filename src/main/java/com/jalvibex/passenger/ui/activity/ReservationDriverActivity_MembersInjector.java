/*
 * Dagger members injector for ReservationDriverActivity; it keeps a Provider for the presenter
 * and, in injectMembers, assigns the value obtained from it to the activity's mPresenter field.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.ReservationDriverActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationDriverActivity_MembersInjector implements MembersInjector<ReservationDriverActivity> {
  private final Provider<ReservationDriverActivityPresenter> mPresenterProvider;

  public ReservationDriverActivity_MembersInjector(
      Provider<ReservationDriverActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReservationDriverActivity> create(
      Provider<ReservationDriverActivityPresenter> mPresenterProvider) {
    return new ReservationDriverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReservationDriverActivity instance) {
    // A null activity is rejected with NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
