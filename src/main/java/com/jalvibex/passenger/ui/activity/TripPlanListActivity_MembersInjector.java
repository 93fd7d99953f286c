/*
 * Dagger members injector that assigns a presenter from its Provider into TripPlanListActivity's
 * mPresenter field. A null activity causes a NullPointerException before the provider is touched,
 * and each call takes a value from the provider.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.TripPlanListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripPlanListActivity_MembersInjector
    implements MembersInjector<TripPlanListActivity> {
  private final Provider<TripPlanListActivityPresenter> mPresenterProvider;

  public TripPlanListActivity_MembersInjector(
      Provider<TripPlanListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TripPlanListActivity> create(
      Provider<TripPlanListActivityPresenter> mPresenterProvider) {
    return new TripPlanListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TripPlanListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must not be private in the activity or its
    // base class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
