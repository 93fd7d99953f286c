/*
 * Fills IDCActivity's mPresenter from a Dagger Provider: injectMembers calls get() on the provider
 * each time and assigns the result directly to the field.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.IDCActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCActivity_MembersInjector implements MembersInjector<IDCActivity> {
  private final Provider<IDCActivityPresenter> mPresenterProvider;

  public IDCActivity_MembersInjector(Provider<IDCActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IDCActivity> create(
      Provider<IDCActivityPresenter> mPresenterProvider) {
    return new IDCActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IDCActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
