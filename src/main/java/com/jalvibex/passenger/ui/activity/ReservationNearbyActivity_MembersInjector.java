/*
 * Dagger member injector for ReservationNearbyActivity. create wraps a presenter provider, and
 * injectMembers copies that provider's result into the activity's mPresenter field. The field must
 * not be private for this direct assignment to compile.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.ReservationNearbyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationNearbyActivity_MembersInjector implements MembersInjector<ReservationNearbyActivity> {
  private final Provider<ReservationNearbyActivityPresenter> mPresenterProvider;

  public ReservationNearbyActivity_MembersInjector(Provider<ReservationNearbyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReservationNearbyActivity> create(Provider<ReservationNearbyActivityPresenter> mPresenterProvider) {
    return new ReservationNearbyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReservationNearbyActivity instance) {
    // Null is refused before the provider is consulted, so no presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
