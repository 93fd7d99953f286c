/*
 * Gives a BaoDanActivity its presenter. injectMembers rejects a null activity, then takes a
 * BaoDanActivityPresenter from the provider and assigns it to mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.BaoDanActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaoDanActivity_MembersInjector implements MembersInjector<BaoDanActivity> {
  private final Provider<BaoDanActivityPresenter> mPresenterProvider;

  public BaoDanActivity_MembersInjector(Provider<BaoDanActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaoDanActivity> create(
      Provider<BaoDanActivityPresenter> mPresenterProvider) {
    return new BaoDanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaoDanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection. Whether the instance is shared depends on how it
    // is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
