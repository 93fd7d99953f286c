/*
 * Puts the presenter into SearchEndCityActivity. injectMembers takes a presenter from the provider
 * and assigns it to mPresenter, and a null activity is rejected with NullPointerException before
 * the provider is asked.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SearchCityActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchEndCityActivity_MembersInjector implements MembersInjector<SearchEndCityActivity> {
  private final Provider<SearchCityActivityPresenter> mPresenterProvider;

  public SearchEndCityActivity_MembersInjector(
      Provider<SearchCityActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchEndCityActivity> create(
      Provider<SearchCityActivityPresenter> mPresenterProvider) {
    return new SearchEndCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchEndCityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh, so whether screens share a presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
