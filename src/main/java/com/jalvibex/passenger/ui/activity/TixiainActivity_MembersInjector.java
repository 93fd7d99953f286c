/*
 * Dagger members injector that fills TixiainActivity's mPresenter field from a Provider. It throws
 * NullPointerException when given a null instance, and it fetches a presenter from the provider on
 * each injectMembers call.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.TixiainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixiainActivity_MembersInjector
    implements MembersInjector<TixiainActivity> {
  private final Provider<TixiainActivityPresenter> mPresenterProvider;

  public TixiainActivity_MembersInjector(
      Provider<TixiainActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TixiainActivity> create(
      Provider<TixiainActivityPresenter> mPresenterProvider) {
    return new TixiainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TixiainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so mPresenter must not be private in the activity or its
    // base class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
