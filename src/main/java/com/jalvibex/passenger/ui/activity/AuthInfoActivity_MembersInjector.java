/*
 * Gives an AuthInfoActivity its presenter. injectMembers rejects a null activity, then takes a
 * MainActivityPresenter from the provider and stores it in the activity's mPresenter field.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthInfoActivity_MembersInjector implements MembersInjector<AuthInfoActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public AuthInfoActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthInfoActivity> create(
      Provider<MainActivityPresenter> mPresenterProvider) {
    return new AuthInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on each injection, so whether activities share one presenter depends
    // on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
