/*
 * Sets SFNearbyDriverActivity's mPresenter from a Provider under Dagger's MembersInjector
 * contract; the activity's initInject asks its activity component to inject it before the
 * presenter is used.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFNearbyDriverActivity_MembersInjector implements MembersInjector<SFNearbyDriverActivity> {
  private final Provider<SFNearbyDriverActivityPresenter> mPresenterProvider;

  public SFNearbyDriverActivity_MembersInjector(
      Provider<SFNearbyDriverActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SFNearbyDriverActivity> create(
      Provider<SFNearbyDriverActivityPresenter> mPresenterProvider) {
    return new SFNearbyDriverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SFNearbyDriverActivity instance) {
    // A null instance fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether it returns the same presenter each time depends
    // on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
