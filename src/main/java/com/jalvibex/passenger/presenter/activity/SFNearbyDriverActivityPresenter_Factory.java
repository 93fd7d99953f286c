/*
 * Hands SFNearbyDriverActivityPresenter instances to Dagger. Every get() creates a new presenter
 * with its empty constructor, lets the stored members injector fill its fields, and returns it.
 * The final injector field is set once, either directly through the constructor or through create.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SFNearbyDriverActivityPresenter_Factory
        implements Factory<SFNearbyDriverActivityPresenter> {
    private final MembersInjector<SFNearbyDriverActivityPresenter>
            sFNearbyDriverActivityPresenterMembersInjector;

    public SFNearbyDriverActivityPresenter_Factory(
            MembersInjector<SFNearbyDriverActivityPresenter>
                    sFNearbyDriverActivityPresenterMembersInjector) {
        this.sFNearbyDriverActivityPresenterMembersInjector =
                sFNearbyDriverActivityPresenterMembersInjector;
    }

    @Override
    public SFNearbyDriverActivityPresenter get() {
        // Each call yields a distinct presenter; this factory never holds on to one it has already
        // built.
        return MembersInjectors.injectMembers(
                sFNearbyDriverActivityPresenterMembersInjector,
                new SFNearbyDriverActivityPresenter());
    }

    public static Factory<SFNearbyDriverActivityPresenter> create(
            MembersInjector<SFNearbyDriverActivityPresenter>
                    sFNearbyDriverActivityPresenterMembersInjector) {
        return new SFNearbyDriverActivityPresenter_Factory(
                sFNearbyDriverActivityPresenterMembersInjector);
    }
}
