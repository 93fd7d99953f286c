/*
 * Dagger member injector for UUSendStartAddressActivity, setting mPresenter from its provider on
 * each injectMembers call.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.UUAddressActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UUSendStartAddressActivity_MembersInjector implements MembersInjector<UUSendStartAddressActivity> {
  private final Provider<UUAddressActivityPresenter> mPresenterProvider;

  public UUSendStartAddressActivity_MembersInjector(Provider<UUAddressActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UUSendStartAddressActivity> create(Provider<UUAddressActivityPresenter> mPresenterProvider) {
    return new UUSendStartAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UUSendStartAddressActivity instance) {
    // Throws NullPointerException for a null instance before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
