/*
 * Builds SearchAdressActivityPresenter instances for Dagger. get creates a fresh presenter with
 * its empty constructor, then passes it through the stored MembersInjector, so every call returns
 * a new, member-injected object.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchAdressActivityPresenter_Factory
        implements Factory<SearchAdressActivityPresenter> {
  private final MembersInjector<SearchAdressActivityPresenter>
      searchAdressActivityPresenterMembersInjector;

  public SearchAdressActivityPresenter_Factory(
      MembersInjector<SearchAdressActivityPresenter> searchAdressActivityPresenterMembersInjector) {
    this.searchAdressActivityPresenterMembersInjector =
        searchAdressActivityPresenterMembersInjector;
  }

  @Override
  public SearchAdressActivityPresenter get() {
    return MembersInjectors.injectMembers(
        searchAdressActivityPresenterMembersInjector, new SearchAdressActivityPresenter());
  }

  /**
   * Static entry point equivalent to the constructor; the injector passed in is kept for every
   * later get call.
   */
  public static Factory<SearchAdressActivityPresenter> create(
      MembersInjector<SearchAdressActivityPresenter> searchAdressActivityPresenterMembersInjector) {
    return new SearchAdressActivityPresenter_Factory(searchAdressActivityPresenterMembersInjector);
  }
}
