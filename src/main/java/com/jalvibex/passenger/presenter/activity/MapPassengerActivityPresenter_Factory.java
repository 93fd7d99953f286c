/*
 * Supplies MapPassengerActivityPresenter instances. get() makes a new presenter with the
 * no-argument constructor and runs the stored MembersInjector over it, so the fields it inherits
 * and declares for injection are filled first. create is a static wrapper around the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPassengerActivityPresenter_Factory implements Factory<MapPassengerActivityPresenter> {
    private final MembersInjector<MapPassengerActivityPresenter> mapPassengerActivityPresenterMembersInjector;

    public MapPassengerActivityPresenter_Factory(MembersInjector<MapPassengerActivityPresenter> mapPassengerActivityPresenterMembersInjector) {
        this.mapPassengerActivityPresenterMembersInjector = mapPassengerActivityPresenterMembersInjector;
    }

    @Override
    public MapPassengerActivityPresenter get() {
        // A new presenter is built per call, and no state is shared between the instances this
        // returns.
        return MembersInjectors.injectMembers(mapPassengerActivityPresenterMembersInjector, new MapPassengerActivityPresenter());
    }

    public static Factory<MapPassengerActivityPresenter> create(MembersInjector<MapPassengerActivityPresenter> mapPassengerActivityPresenterMembersInjector) {
        return new MapPassengerActivityPresenter_Factory(mapPassengerActivityPresenterMembersInjector);
    }

}
