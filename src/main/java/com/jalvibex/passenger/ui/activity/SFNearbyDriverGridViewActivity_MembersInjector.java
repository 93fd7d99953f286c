/*
 * Sets SFNearbyDriverGridViewActivity's mPresenter from a Provider under Dagger's MembersInjector
 * contract. It uses the same presenter type as the list activity's injector, so both screens share
 * one contract and presenter class and differ only in which callbacks they fill.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SFNearbyDriverActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFNearbyDriverGridViewActivity_MembersInjector implements MembersInjector<SFNearbyDriverGridViewActivity> {
  private final Provider<SFNearbyDriverActivityPresenter> mPresenterProvider;

  public SFNearbyDriverGridViewActivity_MembersInjector(
      Provider<SFNearbyDriverActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SFNearbyDriverGridViewActivity> create(
      Provider<SFNearbyDriverActivityPresenter> mPresenterProvider) {
    return new SFNearbyDriverGridViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SFNearbyDriverGridViewActivity instance) {
    // A null instance fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether it returns a new presenter or a shared one
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
