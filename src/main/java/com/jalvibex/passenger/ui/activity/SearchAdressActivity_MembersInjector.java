/*
 * Dagger member injector for SearchAdressActivity. injectMembers sets the activity's mPresenter
 * from the provider, and each call asks the provider for a value.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SearchAdressActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAdressActivity_MembersInjector implements MembersInjector<SearchAdressActivity> {
  private final Provider<SearchAdressActivityPresenter> mPresenterProvider;

  public SearchAdressActivity_MembersInjector(Provider<SearchAdressActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAdressActivity> create(Provider<SearchAdressActivityPresenter> mPresenterProvider) {
    return new SearchAdressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAdressActivity instance) {
    // Rejects a null instance before the provider is touched, so a failed call never creates a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
