/*
 * Supplies MainActivityPresenter instances. get() constructs a presenter and passes it through the
 * stored MembersInjector so that its injectable fields are filled. create is a static shorthand
 * for the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
    private final MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

    public MainActivityPresenter_Factory(MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector) {
        this.mainActivityPresenterMembersInjector = mainActivityPresenterMembersInjector;
    }

    @Override
    public MainActivityPresenter get() {
        // Each call yields a freshly constructed presenter and no instance is reused.
        return MembersInjectors.injectMembers(mainActivityPresenterMembersInjector, new MainActivityPresenter());
    }

    public static Factory<MainActivityPresenter> create(MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector) {
        return new MainActivityPresenter_Factory(mainActivityPresenterMembersInjector);
    }

}
