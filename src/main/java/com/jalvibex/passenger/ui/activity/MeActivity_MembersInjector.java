/*
 * Supplies MeActivity's presenter: each injectMembers call asks the Provider held since
 * construction for a MeActivityPresenter and stores it in mPresenter, which MeActivity.initInject
 * triggers through its component; a null activity fails at once with NullPointerException.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MeActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeActivity_MembersInjector implements MembersInjector<MeActivity> {
  private final Provider<MeActivityPresenter> mPresenterProvider;

  public MeActivity_MembersInjector(Provider<MeActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MeActivity> create(
      Provider<MeActivityPresenter> mPresenterProvider) {
    return new MeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
