/*
 * Supplies Dagger with ReservationActivityPresenter objects: get constructs one with the
 * no-argument constructor, lets the stored members injector fill its injected fields, and returns
 * it. The static create method is only a shorthand for the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReservationActivityPresenter_Factory implements Factory<ReservationActivityPresenter> {
  /**
   * Assigned once in the constructor and used by every get call.
   */
  private final MembersInjector<ReservationActivityPresenter> reservationActivityPresenterMembersInjector;

  public ReservationActivityPresenter_Factory(
      MembersInjector<ReservationActivityPresenter> reservationActivityPresenterMembersInjector) {
    this.reservationActivityPresenterMembersInjector = reservationActivityPresenterMembersInjector;
  }

  @Override
  public ReservationActivityPresenter get() {
    // No instance is kept, so each call yields a separate presenter.
    return MembersInjectors.injectMembers(
        reservationActivityPresenterMembersInjector, new ReservationActivityPresenter());
  }

  public static Factory<ReservationActivityPresenter> create(
      MembersInjector<ReservationActivityPresenter> reservationActivityPresenterMembersInjector) {
    return new ReservationActivityPresenter_Factory(reservationActivityPresenterMembersInjector);
  }
}
