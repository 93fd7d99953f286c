/*
 * Dagger member injector for UUSendEndAddressActivity. It fills both the inherited mPresenter and
 * the activity's own orderPresenter, each from its provider.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.UUAddressActivityPresenter;
import com.jalvibex.passenger.presenter.activity.UUSubmitOrderActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UUSendEndAddressActivity_MembersInjector implements MembersInjector<UUSendEndAddressActivity> {
  private final Provider<UUAddressActivityPresenter> mPresenterProvider;

  private final Provider<UUSubmitOrderActivityPresenter> orderPresenterProvider;

  /**
   * Keeps one provider per injected field, and each injectMembers call asks both for a value.
   */
  public UUSendEndAddressActivity_MembersInjector(Provider<UUAddressActivityPresenter> mPresenterProvider,
      Provider<UUSubmitOrderActivityPresenter> orderPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<UUSendEndAddressActivity> create(Provider<UUAddressActivityPresenter> mPresenterProvider,
      Provider<UUSubmitOrderActivityPresenter> orderPresenterProvider) {
    return new UUSendEndAddressActivity_MembersInjector(mPresenterProvider, orderPresenterProvider);
  }

  @Override
  public void injectMembers(UUSendEndAddressActivity instance) {
    // Fails on a null instance before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the parent's field as well, so one call injects the whole activity; orderPresenter must
    // be set here before initInject calls attachView on it.
    instance.mPresenter = mPresenterProvider.get();
    instance.orderPresenter = orderPresenterProvider.get();
  }
}
