/*
 * Supplies IsNoDriverFragmentPresenter instances: get() calls the no-argument constructor and then
 * applies the stored MembersInjector, so each call gives a new presenter with its injected members
 * in place.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IsNoDriverFragmentPresenter_Factory implements Factory<IsNoDriverFragmentPresenter> {
  private final MembersInjector<IsNoDriverFragmentPresenter> isNoDriverFragmentPresenterMembersInjector;

  public IsNoDriverFragmentPresenter_Factory(
      MembersInjector<IsNoDriverFragmentPresenter> isNoDriverFragmentPresenterMembersInjector) {
    this.isNoDriverFragmentPresenterMembersInjector = isNoDriverFragmentPresenterMembersInjector;
  }

  @Override
  public IsNoDriverFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        isNoDriverFragmentPresenterMembersInjector, new IsNoDriverFragmentPresenter());
  }

  /**
   * Static creation path equivalent to calling the constructor.
   */
  public static Factory<IsNoDriverFragmentPresenter> create(
      MembersInjector<IsNoDriverFragmentPresenter> isNoDriverFragmentPresenterMembersInjector) {
    return new IsNoDriverFragmentPresenter_Factory(isNoDriverFragmentPresenterMembersInjector);
  }
}
