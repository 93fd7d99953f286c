/*
 * Puts the presenter into SearchStartCityActivity. injectMembers rejects a null activity with
 * NullPointerException, then assigns a presenter from the provider to mPresenter, which
 * initEventAndData uses to request stations when the cache is empty.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.SearchCityActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchStartCityActivity_MembersInjector implements MembersInjector<SearchStartCityActivity> {
  private final Provider<SearchCityActivityPresenter> mPresenterProvider;

  public SearchStartCityActivity_MembersInjector(
      Provider<SearchCityActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchStartCityActivity> create(
      Provider<SearchCityActivityPresenter> mPresenterProvider) {
    return new SearchStartCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchStartCityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call happens for each injection; sharing across screens depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
