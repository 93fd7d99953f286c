/*
 * Supplies SettingSOSActivity's presenter for Dagger. create wraps a Provider, and injectMembers
 * rejects a null activity with NullPointerException, then assigns mPresenter from that provider.
 * Whether each injection gets a new presenter depends on the provider passed in.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SettingSOSActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSOSActivity_MembersInjector implements MembersInjector<SettingSOSActivity> {
  private final Provider<SettingSOSActivityPresenter> mPresenterProvider;

  public SettingSOSActivity_MembersInjector(
      Provider<SettingSOSActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingSOSActivity> create(
      Provider<SettingSOSActivityPresenter> mPresenterProvider) {
    return new SettingSOSActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingSOSActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
