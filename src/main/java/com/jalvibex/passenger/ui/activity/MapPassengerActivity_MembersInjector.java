/*
 * Sets the presenter field of a MapPassengerActivity from a Provider. create wraps the provider,
 * and each injectMembers call fetches a presenter from it and assigns it.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MapPassengerActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPassengerActivity_MembersInjector
        implements MembersInjector<MapPassengerActivity> {
    private final Provider<MapPassengerActivityPresenter> mPresenterProvider;

    public MapPassengerActivity_MembersInjector(
            Provider<MapPassengerActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MapPassengerActivity> create(
            Provider<MapPassengerActivityPresenter> mPresenterProvider) {
        return new MapPassengerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MapPassengerActivity instance) {
        // A null target fails at once with a clear message rather than on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Asks the provider on every call; whether repeated calls return one shared presenter
        // depends on that provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }
}
