/*
 * Dagger members injector for the activity: each injectMembers call takes a presenter from the
 * provider and assigns it to mPresenter, and a null target throws NullPointerException instead.
 * create is a static factory that wraps the given provider in a new injector.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPassengerInviteActivity_MembersInjector implements MembersInjector<MapPassengerInviteActivity> {
    private final Provider<MapPassengerInviteActivityPresenter> mPresenterProvider;

    public MapPassengerInviteActivity_MembersInjector(Provider<MapPassengerInviteActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MapPassengerInviteActivity> create(Provider<MapPassengerInviteActivityPresenter> mPresenterProvider) {
        return  new MapPassengerInviteActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MapPassengerInviteActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider decides whether each call yields a new presenter or a shared one.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
