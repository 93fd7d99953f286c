/*
 * Builds UUMainFragmentPresenter for Dagger. Because the constructor takes nothing, get creates
 * the instance first and only then passes it to the members injector, which fills its injected
 * members. Each get returns a new, fully injected object.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UUMainFragmentPresenter_Factory implements Factory<UUMainFragmentPresenter> {
    private final MembersInjector<UUMainFragmentPresenter> membersInjector;

    public UUMainFragmentPresenter_Factory(MembersInjector<UUMainFragmentPresenter> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public UUMainFragmentPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new UUMainFragmentPresenter());
    }

    public static Factory<UUMainFragmentPresenter> create(MembersInjector<UUMainFragmentPresenter> membersInjector) {
        return new UUMainFragmentPresenter_Factory(membersInjector);
    }
}
