/*
 * Sets the list screen's presenter field from a Provider, calling get() once per injectMembers
 * call. A null target raises a NullPointerException before any assignment, and create is a static
 * shorthand for the constructor.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMoneyListActivity_MembersInjector implements MembersInjector<MyMoneyListActivity> {
  private final Provider<MyMoneyActivityPresenter> mPresenterProvider;

  public MyMoneyListActivity_MembersInjector(Provider<MyMoneyActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMoneyListActivity> create(
      Provider<MyMoneyActivityPresenter> mPresenterProvider) {
    return new MyMoneyListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMoneyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This presenter type is the same one the income screen uses, so both screens receive results
    // through the same contract callbacks.
    instance.mPresenter = mPresenterProvider.get();
  }
}
