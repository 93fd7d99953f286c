/*
 * Provides Dagger with ReservationDriverActivityPresenter objects: get creates one with the
 * no-argument constructor, passes it through the stored members injector so its injected fields
 * are filled, and returns that same object. The static create method is a shorthand for the
 * constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReservationDriverActivityPresenter_Factory implements Factory<ReservationDriverActivityPresenter> {
  /**
   * Set once in the constructor and never reassigned, so every get call uses the same injector.
   */
  private final MembersInjector<ReservationDriverActivityPresenter>
      reservationDriverActivityPresenterMembersInjector;

  public ReservationDriverActivityPresenter_Factory(
      MembersInjector<ReservationDriverActivityPresenter>
          reservationDriverActivityPresenterMembersInjector) {
    this.reservationDriverActivityPresenterMembersInjector =
        reservationDriverActivityPresenterMembersInjector;
  }

  @Override
  public ReservationDriverActivityPresenter get() {
    // Nothing is cached here; each get call produces a fresh presenter.
    return MembersInjectors.injectMembers(
        reservationDriverActivityPresenterMembersInjector, new ReservationDriverActivityPresenter());
  }

  public static Factory<ReservationDriverActivityPresenter> create(
      MembersInjector<ReservationDriverActivityPresenter>
          reservationDriverActivityPresenterMembersInjector) {
    return new ReservationDriverActivityPresenter_Factory(
        reservationDriverActivityPresenterMembersInjector);
  }
}
