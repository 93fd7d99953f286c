/*
 * Supplies MapDriverInviteActivityPresenter instances. get() constructs a new presenter through
 * the no-argument constructor and runs the stored MembersInjector on it, so injected fields are
 * set before it is returned. The static create method wraps the constructor so that callers can
 * obtain the factory as a Factory.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapDriverInviteActivityPresenter_Factory implements Factory<MapDriverInviteActivityPresenter> {
    private final MembersInjector<MapDriverInviteActivityPresenter> mapDriverInviteActivityPresenterMembersInjector;

    public MapDriverInviteActivityPresenter_Factory(MembersInjector<MapDriverInviteActivityPresenter> mapDriverInviteActivityPresenterMembersInjector) {
        this.mapDriverInviteActivityPresenterMembersInjector = mapDriverInviteActivityPresenterMembersInjector;
    }

    @Override
    public MapDriverInviteActivityPresenter get() {
        // The construction happens inside get(), so repeated calls return separate presenter
        // objects.
        return MembersInjectors.injectMembers(mapDriverInviteActivityPresenterMembersInjector, new MapDriverInviteActivityPresenter());
    }

    public static Factory<MapDriverInviteActivityPresenter> create(MembersInjector<MapDriverInviteActivityPresenter> mapDriverInviteActivityPresenterMembersInjector) {
        return new MapDriverInviteActivityPresenter_Factory(mapDriverInviteActivityPresenterMembersInjector);
    }

}
