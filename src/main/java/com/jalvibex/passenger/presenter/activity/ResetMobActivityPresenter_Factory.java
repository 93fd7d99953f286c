/*
 * Lets Dagger obtain ResetMobActivityPresenter objects. Every get() call constructs a new
 * presenter, passes it through the stored members injector, and returns it. The static create
 * method simply wraps the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetMobActivityPresenter_Factory
        implements Factory<ResetMobActivityPresenter> {
    private final MembersInjector<ResetMobActivityPresenter>
            resetMobActivityPresenterMembersInjector;

    public ResetMobActivityPresenter_Factory(
            MembersInjector<ResetMobActivityPresenter>
                    resetMobActivityPresenterMembersInjector) {
        this.resetMobActivityPresenterMembersInjector =
                resetMobActivityPresenterMembersInjector;
    }

    @Override
    public ResetMobActivityPresenter get() {
        // injectMembers returns the very instance it was given, after the injector has set its
        // fields.
        return MembersInjectors.injectMembers(
                resetMobActivityPresenterMembersInjector,
                new ResetMobActivityPresenter());
    }

    public static Factory<ResetMobActivityPresenter> create(
            MembersInjector<ResetMobActivityPresenter>
                    resetMobActivityPresenterMembersInjector) {
        return new ResetMobActivityPresenter_Factory(
                resetMobActivityPresenterMembersInjector);
    }
}
