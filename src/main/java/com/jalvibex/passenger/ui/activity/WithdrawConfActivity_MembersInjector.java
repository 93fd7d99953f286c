/*
 * Supplies WithdrawConfActivity with its presenter. The provider given to the constructor or to
 * create is kept, and each injectMembers call sets the activity's mPresenter from it.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawConfActivity_MembersInjector implements MembersInjector<WithdrawConfActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public WithdrawConfActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawConfActivity> create(
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new WithdrawConfActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawConfActivity instance) {
    // A null target fails at once with a NullPointerException carrying a clear message, before the
    // provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
