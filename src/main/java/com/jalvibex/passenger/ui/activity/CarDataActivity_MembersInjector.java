/*
 * Supplies CarDataActivity's presenter: it keeps a Provider, and each injectMembers call assigns
 * the provider's result to mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.CarDataActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDataActivity_MembersInjector implements MembersInjector<CarDataActivity> {
  private final Provider<CarDataActivityPresenter> mPresenterProvider;

  public CarDataActivity_MembersInjector(Provider<CarDataActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarDataActivity> create(
      Provider<CarDataActivityPresenter> mPresenterProvider) {
    return new CarDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarDataActivity instance) {
    // Rejects a null target with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get afresh on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
