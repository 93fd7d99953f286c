/*
 * Injects LineConfigActivity's mPresenter with an instance from a Dagger Provider. The static
 * create method and the constructor give the same injector. injectMembers calls get() on each call
 * and assigns the result directly, and throws NullPointerException for a null activity before the
 * provider is used.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.LineConfigActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LineConfigActivity_MembersInjector implements MembersInjector<LineConfigActivity> {
  private final Provider<LineConfigActivityPresenter> mPresenterProvider;

  public LineConfigActivity_MembersInjector(
      Provider<LineConfigActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LineConfigActivity> create(
      Provider<LineConfigActivityPresenter> mPresenterProvider) {
    return new LineConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LineConfigActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay visible to this package and must not be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
