/*
 * Gives Dagger a way to produce RouteListActivityPresenter objects. Each get() creates a
 * presenter, applies the stored members injector, and returns the result. The injector is held in
 * a final field, and create just calls the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RouteListActivityPresenter_Factory
        implements Factory<RouteListActivityPresenter> {
    private final MembersInjector<RouteListActivityPresenter>
            routeListActivityPresenterMembersInjector;

    public RouteListActivityPresenter_Factory(
            MembersInjector<RouteListActivityPresenter>
                    routeListActivityPresenterMembersInjector) {
        this.routeListActivityPresenterMembersInjector =
                routeListActivityPresenterMembersInjector;
    }

    @Override
    public RouteListActivityPresenter get() {
        // A new presenter is created on every call, so none are reused between callers.
        return MembersInjectors.injectMembers(
                routeListActivityPresenterMembersInjector,
                new RouteListActivityPresenter());
    }

    public static Factory<RouteListActivityPresenter> create(
            MembersInjector<RouteListActivityPresenter>
                    routeListActivityPresenterMembersInjector) {
        return new RouteListActivityPresenter_Factory(
                routeListActivityPresenterMembersInjector);
    }
}
