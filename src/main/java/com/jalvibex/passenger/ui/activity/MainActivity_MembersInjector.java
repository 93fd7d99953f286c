/*
 * Puts a MainActivityPresenter into a MainActivity. create wraps a provider, and each
 * injectMembers call takes one presenter from it and assigns it to mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails here with NullPointerException, and the provider is never asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
