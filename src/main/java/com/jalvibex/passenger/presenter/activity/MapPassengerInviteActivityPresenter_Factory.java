/*
 * Supplies MapPassengerInviteActivityPresenter instances for injection. get() constructs a
 * presenter through its no-argument constructor and then applies the stored MembersInjector, so
 * injected members are in place when it returns. create offers the same construction as a static
 * call that returns the Factory type.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPassengerInviteActivityPresenter_Factory implements Factory<MapPassengerInviteActivityPresenter> {
    private final MembersInjector<MapPassengerInviteActivityPresenter> mapPassengerInviteActivityPresenterMembersInjector;

    public MapPassengerInviteActivityPresenter_Factory(MembersInjector<MapPassengerInviteActivityPresenter> mapPassengerInviteActivityPresenterMembersInjector) {
        this.mapPassengerInviteActivityPresenterMembersInjector = mapPassengerInviteActivityPresenterMembersInjector;
    }

    @Override
    public MapPassengerInviteActivityPresenter get() {
        // The presenter is created inside this call, so each get() hands back a distinct instance.
        return MembersInjectors.injectMembers(mapPassengerInviteActivityPresenterMembersInjector, new MapPassengerInviteActivityPresenter());
    }

    public static Factory<MapPassengerInviteActivityPresenter> create(MembersInjector<MapPassengerInviteActivityPresenter> mapPassengerInviteActivityPresenterMembersInjector) {
        return new MapPassengerInviteActivityPresenter_Factory(mapPassengerInviteActivityPresenterMembersInjector);
    }

}
