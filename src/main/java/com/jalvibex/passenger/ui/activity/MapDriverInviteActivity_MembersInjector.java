/*
 * Puts a MapDriverInviteActivityPresenter into a MapDriverInviteActivity. create wraps a provider,
 * and each injectMembers call fetches one presenter and stores it in mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MapDriverInviteActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDriverInviteActivity_MembersInjector implements MembersInjector<MapDriverInviteActivity> {
  private final Provider<MapDriverInviteActivityPresenter> mPresenterProvider;

  public MapDriverInviteActivity_MembersInjector(Provider<MapDriverInviteActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapDriverInviteActivity> create(Provider<MapDriverInviteActivityPresenter> mPresenterProvider) {
    return new MapDriverInviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapDriverInviteActivity instance) {
    // A null activity is rejected with NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
