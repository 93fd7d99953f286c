/*
 * Supplies an IsNoDriverFragment with its IsNoDriverFragmentPresenter through Dagger's
 * MembersInjector contract. Each injectMembers call writes a value taken from the wrapped Provider
 * into the fragment's mPresenter field.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.IsNoDriverFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IsNoDriverFragment_MembersInjector implements MembersInjector<IsNoDriverFragment> {
  private final Provider<IsNoDriverFragmentPresenter> mPresenterProvider;

  public IsNoDriverFragment_MembersInjector(
      Provider<IsNoDriverFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IsNoDriverFragment> create(
      Provider<IsNoDriverFragmentPresenter> mPresenterProvider) {
    return new IsNoDriverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IsNoDriverFragment instance) {
    // Rejects a null fragment with a descriptive message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
