/*
 * Supplies ReservationNearbyActivityPresenter instances to Dagger. Each get() builds a fresh
 * presenter with the no-argument constructor, runs the stored members injector on it, and returns
 * it. The injector, fixed at construction, is the only state, and create is a static shortcut for
 * the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReservationNearbyActivityPresenter_Factory
        implements Factory<ReservationNearbyActivityPresenter> {
    /**
     * Fills the presenter's injectable fields; MembersInjectors.injectMembers applies it to the
     * new instance and returns that same instance.
     */
    private final MembersInjector<ReservationNearbyActivityPresenter>
            reservationNearbyActivityPresenterMembersInjector;

    public ReservationNearbyActivityPresenter_Factory(
            MembersInjector<ReservationNearbyActivityPresenter>
                    reservationNearbyActivityPresenterMembersInjector) {
        this.reservationNearbyActivityPresenterMembersInjector =
                reservationNearbyActivityPresenterMembersInjector;
    }

    @Override
    public ReservationNearbyActivityPresenter get() {
        // No caching happens here, so two calls to get() yield two separate presenters.
        return MembersInjectors.injectMembers(
                reservationNearbyActivityPresenterMembersInjector,
                new ReservationNearbyActivityPresenter());
    }

    public static Factory<ReservationNearbyActivityPresenter> create(
            MembersInjector<ReservationNearbyActivityPresenter>
                    reservationNearbyActivityPresenterMembersInjector) {
        return new ReservationNearbyActivityPresenter_Factory(
                reservationNearbyActivityPresenterMembersInjector);
    }
}
