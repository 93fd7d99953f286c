/*
 * Supplies BlackListActivity's presenter: it keeps a Provider, and each injectMembers call sets
 * the activity's mPresenter to whatever the provider returns.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.BlackListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackListActivity_MembersInjector implements MembersInjector<BlackListActivity> {
  private final Provider<BlackListActivityPresenter> mPresenterProvider;

  public BlackListActivity_MembersInjector(Provider<BlackListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlackListActivity> create(
      Provider<BlackListActivityPresenter> mPresenterProvider) {
    return new BlackListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlackListActivity instance) {
    // A null target fails immediately with NullPointerException rather than leaving a presenter
    // unassigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so injecting twice asks the provider twice.
    instance.mPresenter = mPresenterProvider.get();
  }
}
