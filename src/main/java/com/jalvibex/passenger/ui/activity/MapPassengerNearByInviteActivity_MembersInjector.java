/*
 * Gives the nearby-invite activity its mPresenter through Dagger. create wraps a presenter
 * provider, and each injectMembers call takes one value from the provider and assigns it. The
 * field's type is the invite activity's presenter class.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPassengerNearByInviteActivity_MembersInjector implements MembersInjector<MapPassengerNearByInviteActivity> {
  private final Provider<MapPassengerInviteActivityPresenter> mPresenterProvider;

  public MapPassengerNearByInviteActivity_MembersInjector(Provider<MapPassengerInviteActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapPassengerNearByInviteActivity> create(Provider<MapPassengerInviteActivityPresenter> mPresenterProvider) {
    return new MapPassengerNearByInviteActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(MapPassengerNearByInviteActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections get the same presenter depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
