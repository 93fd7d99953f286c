/*
 * Dagger members injector that fills the list activity's mPresenter field from a provider. create
 * wraps the provider, and injectMembers rejects a null activity with a NullPointerException before
 * assigning whatever provider.get() returns. It must have run before initEventAndData uses
 * mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFDriverLineActivity_MembersInjector implements MembersInjector<SFDriverLineActivity> {
  private final Provider<SFDriverLineActivityPresenter> mPresenterProvider;

  public SFDriverLineActivity_MembersInjector(
      Provider<SFDriverLineActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SFDriverLineActivity> create(
      Provider<SFDriverLineActivityPresenter> mPresenterProvider) {
    return new SFDriverLineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SFDriverLineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
