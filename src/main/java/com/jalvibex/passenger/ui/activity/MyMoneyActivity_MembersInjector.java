/*
 * Sets the money screen's presenter field from a Provider, taking one get() per injectMembers
 * call. A null target is rejected with a NullPointerException before anything is assigned.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMoneyActivity_MembersInjector implements MembersInjector<MyMoneyActivity> {
  private final Provider<MyMoneyActivityPresenter> mPresenterProvider;

  public MyMoneyActivity_MembersInjector(Provider<MyMoneyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static shorthand for the constructor with the same provider.
   */
  public static MembersInjector<MyMoneyActivity> create(
      Provider<MyMoneyActivityPresenter> mPresenterProvider) {
    return new MyMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMoneyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
