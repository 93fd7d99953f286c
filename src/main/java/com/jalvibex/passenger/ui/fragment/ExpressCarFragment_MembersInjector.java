/*
 * Dagger members injector that sets the express-car fragment's presenter from a provider. create
 * and the constructor both just wrap that provider.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.ExpressCarFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressCarFragment_MembersInjector implements MembersInjector<ExpressCarFragment> {
  private final Provider<ExpressCarFragmentPresenter> mPresenterProvider;

  public ExpressCarFragment_MembersInjector(Provider<ExpressCarFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExpressCarFragment> create(Provider<ExpressCarFragmentPresenter> mPresenterProvider) {
    return new ExpressCarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExpressCarFragment instance) {
    // A null fragment is rejected before the provider is ever asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injectMembers call, so its scope decides whether fragments
    // share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
