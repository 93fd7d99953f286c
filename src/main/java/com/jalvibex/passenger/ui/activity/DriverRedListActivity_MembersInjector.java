/*
 * Field-injects a DriverRedActivityPresenter into DriverRedListActivity: create stores the
 * Provider, and injectMembers checks that the activity is non-null and then assigns one presenter
 * from the Provider to mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.DriverRedActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverRedListActivity_MembersInjector implements MembersInjector<DriverRedListActivity> {
  private final Provider<DriverRedActivityPresenter> mPresenterProvider;

  public DriverRedListActivity_MembersInjector(Provider<DriverRedActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverRedListActivity> create(Provider<DriverRedActivityPresenter> mPresenterProvider) {
    return new DriverRedListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverRedListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get runs on each injection; whether it returns a shared instance is up to the
    // Provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
