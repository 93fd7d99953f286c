/*
 * Supplies LoginActivityPresenter instances for injection. get() builds a presenter with its
 * no-argument constructor and runs the stored MembersInjector over it, so fields declared for
 * injection are set before the caller receives it. create is a static shorthand for the
 * constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginActivityPresenter_Factory implements Factory<LoginActivityPresenter> {
    private final MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector;

    public LoginActivityPresenter_Factory(MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector) {
        this.loginActivityPresenterMembersInjector = loginActivityPresenterMembersInjector;
    }

    @Override
    public LoginActivityPresenter get() {
        // A new presenter is constructed on every call and nothing is cached here.
        return MembersInjectors.injectMembers(loginActivityPresenterMembersInjector, new LoginActivityPresenter());
    }

    public static Factory<LoginActivityPresenter> create(MembersInjector<LoginActivityPresenter> loginActivityPresenterMembersInjector) {
        return new LoginActivityPresenter_Factory(loginActivityPresenterMembersInjector);
    }

}
