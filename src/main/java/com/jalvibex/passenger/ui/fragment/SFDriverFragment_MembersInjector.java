/*
 * Supplies an SFDriverFragment with its SFDriveFragmentPresenter through Dagger's MembersInjector
 * contract. Each injectMembers call writes a value taken from the wrapped Provider into the
 * fragment's mPresenter field.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.SFDriveFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SFDriverFragment_MembersInjector implements MembersInjector<SFDriverFragment> {
  private final Provider<SFDriveFragmentPresenter> mPresenterProvider;

  public SFDriverFragment_MembersInjector(Provider<SFDriveFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SFDriverFragment> create(
      Provider<SFDriveFragmentPresenter> mPresenterProvider) {
    return new SFDriverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SFDriverFragment instance) {
    // Rejects a null fragment with a descriptive message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
