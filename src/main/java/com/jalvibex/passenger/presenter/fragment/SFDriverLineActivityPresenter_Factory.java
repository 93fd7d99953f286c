/*
 * Dagger factory for SFDriverLineActivityPresenter that pairs the no-argument constructor with a
 * members injector. create wraps the injector, and each get() returns a newly built, injected
 * presenter rather than a shared one.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SFDriverLineActivityPresenter_Factory
    implements Factory<SFDriverLineActivityPresenter> {
  private final MembersInjector<SFDriverLineActivityPresenter>
      sFDriverLineActivityPresenterMembersInjector;

  public SFDriverLineActivityPresenter_Factory(
      MembersInjector<SFDriverLineActivityPresenter>
          sFDriverLineActivityPresenterMembersInjector) {
    this.sFDriverLineActivityPresenterMembersInjector =
        sFDriverLineActivityPresenterMembersInjector;
  }

  @Override
  public SFDriverLineActivityPresenter get() {
    return MembersInjectors.injectMembers(
        sFDriverLineActivityPresenterMembersInjector,
        new SFDriverLineActivityPresenter());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the injector for every later get().
   */
  public static Factory<SFDriverLineActivityPresenter> create(
      MembersInjector<SFDriverLineActivityPresenter>
          sFDriverLineActivityPresenterMembersInjector) {
    return new SFDriverLineActivityPresenter_Factory(
        sFDriverLineActivityPresenterMembersInjector);
  }
}
