/*
 * Provides RoutePlanningActivityPresenter instances for Dagger. Each get() call builds a fresh
 * presenter, runs the stored members injector over it, and returns it. The static create method is
 * shorthand for the constructor, and the injector is its only input.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoutePlanningActivityPresenter_Factory
        implements Factory<RoutePlanningActivityPresenter> {
    private final MembersInjector<RoutePlanningActivityPresenter>
            routePlanningActivityPresenterMembersInjector;

    public RoutePlanningActivityPresenter_Factory(
            MembersInjector<RoutePlanningActivityPresenter>
                    routePlanningActivityPresenterMembersInjector) {
        this.routePlanningActivityPresenterMembersInjector =
                routePlanningActivityPresenterMembersInjector;
    }

    @Override
    public RoutePlanningActivityPresenter get() {
        // The instance returned is the one just built, with its fields set by the injector.
        return MembersInjectors.injectMembers(
                routePlanningActivityPresenterMembersInjector,
                new RoutePlanningActivityPresenter());
    }

    public static Factory<RoutePlanningActivityPresenter> create(
            MembersInjector<RoutePlanningActivityPresenter>
                    routePlanningActivityPresenterMembersInjector) {
        return new RoutePlanningActivityPresenter_Factory(
                routePlanningActivityPresenterMembersInjector);
    }
}
