/*
 * Dagger factory for DVCActivityPresenter. It creates the presenter with its no-argument
 * constructor and applies the stored members injector before returning it.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DVCActivityPresenter_Factory implements Factory<DVCActivityPresenter> {
  private final MembersInjector<DVCActivityPresenter> dVCActivityPresenterMembersInjector;

  public DVCActivityPresenter_Factory(
      MembersInjector<DVCActivityPresenter> dVCActivityPresenterMembersInjector) {
    this.dVCActivityPresenterMembersInjector = dVCActivityPresenterMembersInjector;
  }

  @Override
  public DVCActivityPresenter get() {
    // No caching happens here, so each get() gives a new, fully injected instance.
    return MembersInjectors.injectMembers(
        dVCActivityPresenterMembersInjector, new DVCActivityPresenter());
  }

  public static Factory<DVCActivityPresenter> create(
      MembersInjector<DVCActivityPresenter> dVCActivityPresenterMembersInjector) {
    return new DVCActivityPresenter_Factory(dVCActivityPresenterMembersInjector);
  }
}
