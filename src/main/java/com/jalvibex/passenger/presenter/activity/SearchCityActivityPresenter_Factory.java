/*
 * Supplies SearchCityActivityPresenter to Dagger. Each get call constructs a new presenter and
 * runs the stored MembersInjector on it before returning it, so instances are never shared between
 * calls.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchCityActivityPresenter_Factory
        implements Factory<SearchCityActivityPresenter> {
  private final MembersInjector<SearchCityActivityPresenter>
      searchCityActivityPresenterMembersInjector;

  public SearchCityActivityPresenter_Factory(
      MembersInjector<SearchCityActivityPresenter> searchCityActivityPresenterMembersInjector) {
    this.searchCityActivityPresenterMembersInjector = searchCityActivityPresenterMembersInjector;
  }

  @Override
  public SearchCityActivityPresenter get() {
    return MembersInjectors.injectMembers(
        searchCityActivityPresenterMembersInjector, new SearchCityActivityPresenter());
  }

  /**
   * Wraps the given injector in a new factory, the same as calling the public constructor
   * directly.
   */
  public static Factory<SearchCityActivityPresenter> create(
      MembersInjector<SearchCityActivityPresenter> searchCityActivityPresenterMembersInjector) {
    return new SearchCityActivityPresenter_Factory(searchCityActivityPresenterMembersInjector);
  }
}
