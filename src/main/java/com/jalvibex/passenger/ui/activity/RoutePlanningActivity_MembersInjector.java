package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.RoutePlanningActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills the activity's mPresenter from the provider.
 */
public final class RoutePlanningActivity_MembersInjector implements MembersInjector<RoutePlanningActivity> {

  public RoutePlanningActivity_MembersInjector(Provider<RoutePlanningActivityPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RoutePlanningActivity> create(
      Provider<RoutePlanningActivityPresenter> mPresenterProvider) {
    return new RoutePlanningActivity_MembersInjector(mPresenterProvider);
  }

  private final Provider<RoutePlanningActivityPresenter> mPresenterProvider;

  @Override
  public void injectMembers(RoutePlanningActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether that returns a shared presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
