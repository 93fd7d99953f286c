/*
 * Dagger members injector for the add/edit route screen, filling its mPresenter field from a
 * provider. create wraps the provider, and injectMembers throws a NullPointerException for a null
 * activity before assigning provider.get(). It must have run before the save button calls the
 * presenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.fragment.SFDriverLineActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFDriverLineAddActivity_MembersInjector implements MembersInjector<SFDriverLineAddActivity> {
  private final Provider<SFDriverLineActivityPresenter> mPresenterProvider;

  public SFDriverLineAddActivity_MembersInjector(
      Provider<SFDriverLineActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SFDriverLineAddActivity> create(
      Provider<SFDriverLineActivityPresenter> mPresenterProvider) {
    return new SFDriverLineAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SFDriverLineAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
