/*
 * Dagger member injector that sets the activity's mPresenter from a Provider, fetching one
 * instance per injectMembers call.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MapSearchActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSearchActivity_MembersInjector implements MembersInjector<MapSearchActivity> {
  private final Provider<MapSearchActivityPresenter> mPresenterProvider;

  public MapSearchActivity_MembersInjector(
      Provider<MapSearchActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapSearchActivity> create(
      Provider<MapSearchActivityPresenter> mPresenterProvider) {
    return new MapSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapSearchActivity instance) {
    // A null activity fails with an explicit message instead of a later dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs once per injection; whether the presenter is shared depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
