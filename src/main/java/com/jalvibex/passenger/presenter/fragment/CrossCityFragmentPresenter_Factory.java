/*
 * Supplies CrossCityFragmentPresenter instances: get() calls the no-argument constructor and then
 * runs the stored MembersInjector on the new object, so each call returns a fresh presenter with
 * its injected members set.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CrossCityFragmentPresenter_Factory implements Factory<CrossCityFragmentPresenter> {
  private final MembersInjector<CrossCityFragmentPresenter> crossCityFragmentPresenterMembersInjector;

  public CrossCityFragmentPresenter_Factory(
      MembersInjector<CrossCityFragmentPresenter> crossCityFragmentPresenterMembersInjector) {
    this.crossCityFragmentPresenterMembersInjector = crossCityFragmentPresenterMembersInjector;
  }

  @Override
  public CrossCityFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        crossCityFragmentPresenterMembersInjector, new CrossCityFragmentPresenter());
  }

  /**
   * Static creation path equivalent to calling the constructor.
   */
  public static Factory<CrossCityFragmentPresenter> create(
      MembersInjector<CrossCityFragmentPresenter> crossCityFragmentPresenterMembersInjector) {
    return new CrossCityFragmentPresenter_Factory(crossCityFragmentPresenterMembersInjector);
  }
}
