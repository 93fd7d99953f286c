/*
 * Provides Dagger with MeActivityPresenter objects: get constructs one with the no-argument
 * constructor and runs it through the held members injector before returning it, which fills its
 * injected fields. The static create method is a shorthand for the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MeActivityPresenter_Factory implements Factory<MeActivityPresenter> {
  private final MembersInjector<MeActivityPresenter> meActivityPresenterMembersInjector;

  public MeActivityPresenter_Factory(
      MembersInjector<MeActivityPresenter> meActivityPresenterMembersInjector) {
    this.meActivityPresenterMembersInjector = meActivityPresenterMembersInjector;
  }

  @Override
  public MeActivityPresenter get() {
    // Each call returns a new, injected presenter; none is reused.
    return MembersInjectors.injectMembers(
        meActivityPresenterMembersInjector, new MeActivityPresenter());
  }

  public static Factory<MeActivityPresenter> create(
      MembersInjector<MeActivityPresenter> meActivityPresenterMembersInjector) {
    return new MeActivityPresenter_Factory(meActivityPresenterMembersInjector);
  }
}
