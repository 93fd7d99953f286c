/*
 * Dagger member injector for ResetMobActivity. It keeps a ResetMobActivityPresenter provider, and
 * on each injectMembers call it assigns provider.get() to the activity's mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.ResetMobActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetMobActivity_MembersInjector implements MembersInjector<ResetMobActivity> {
  private final Provider<ResetMobActivityPresenter> mPresenterProvider;

  public ResetMobActivity_MembersInjector(Provider<ResetMobActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetMobActivity> create(Provider<ResetMobActivityPresenter> mPresenterProvider) {
    return new ResetMobActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetMobActivity instance) {
    // Null input throws NullPointerException at once, so the provider is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
