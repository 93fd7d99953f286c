/*
 * Supplies BinMobActivity's presenter by field injection: create wraps a Provider, and
 * injectMembers rejects a null activity and then pulls one presenter from the Provider into the
 * activity's mPresenter field.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.BindMobActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BinMobActivity_MembersInjector implements MembersInjector<BinMobActivity> {
  private final Provider<BindMobActivityPresenter> mPresenterProvider;

  public BinMobActivity_MembersInjector(Provider<BindMobActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BinMobActivity> create(Provider<BindMobActivityPresenter> mPresenterProvider) {
    return new BinMobActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BinMobActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the Provider again, so whether repeated injections share one presenter
    // depends on the Provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
