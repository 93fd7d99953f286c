/*
 * Dagger factory for TixiainActivityPresenter. get builds a new presenter through the no-argument
 * constructor, passes it through the stored MembersInjector and returns the injected instance.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TixiainActivityPresenter_Factory
        implements Factory<TixiainActivityPresenter> {
  private final MembersInjector<TixiainActivityPresenter>
      tixiainActivityPresenterMembersInjector;

  public TixiainActivityPresenter_Factory(
      MembersInjector<TixiainActivityPresenter> tixiainActivityPresenterMembersInjector) {
    this.tixiainActivityPresenterMembersInjector = tixiainActivityPresenterMembersInjector;
  }

  @Override
  public TixiainActivityPresenter get() {
    return MembersInjectors.injectMembers(
        tixiainActivityPresenterMembersInjector, new TixiainActivityPresenter());
  }

  /**
   * Creates a factory bound to the given injector; each later get call reuses that injector for a
   * fresh presenter.
   */
  public static Factory<TixiainActivityPresenter> create(
      MembersInjector<TixiainActivityPresenter> tixiainActivityPresenterMembersInjector) {
    return new TixiainActivityPresenter_Factory(tixiainActivityPresenterMembersInjector);
  }
}
