/*
 * Dagger members injector for the UU main fragment. injectMembers rejects null with a
 * NullPointerException and otherwise assigns mPresenter from the provider.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.UUMainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UUMainFragment_MembersInjector implements MembersInjector<UUMainFragment> {
  private final Provider<UUMainFragmentPresenter> mPresenterProvider;

  public UUMainFragment_MembersInjector(Provider<UUMainFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UUMainFragment> create(Provider<UUMainFragmentPresenter> mPresenterProvider) {
    return new UUMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UUMainFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get happens on each injection, so the provider's scope decides whether fragments
    // share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
