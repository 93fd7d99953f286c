/*
 * Supplies a DVCActivity with its presenter for Dagger: each injectMembers call asks the stored
 * provider for a value and writes it to mPresenter, after rejecting a null activity with
 * NullPointerException. create is a static shortcut for the constructor.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.DVCActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DVCActivity_MembersInjector implements MembersInjector<DVCActivity> {
  private final Provider<DVCActivityPresenter> mPresenterProvider;

  public DVCActivity_MembersInjector(Provider<DVCActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DVCActivity> create(
      Provider<DVCActivityPresenter> mPresenterProvider) {
    return new DVCActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DVCActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
