/*
 * Dagger member injector for CrossCityFragment. It holds a presenter Provider and, on each
 * injectMembers call, assigns the provider's presenter to the fragment's mPresenter field. A null
 * fragment is rejected with NullPointerException.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.CrossCityFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossCityFragment_MembersInjector implements MembersInjector<CrossCityFragment> {
  private final Provider<CrossCityFragmentPresenter> mPresenterProvider;

  public CrossCityFragment_MembersInjector(
      Provider<CrossCityFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CrossCityFragment> create(
      Provider<CrossCityFragmentPresenter> mPresenterProvider) {
    return new CrossCityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CrossCityFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs per injection; whether the same presenter comes back depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
