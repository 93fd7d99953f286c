/*
 * Dagger factory for IDCActivityPresenter. Each get() constructs a new presenter and runs the
 * stored members injector on it before returning it.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IDCActivityPresenter_Factory implements Factory<IDCActivityPresenter> {
  private final MembersInjector<IDCActivityPresenter> iDCActivityPresenterMembersInjector;

  public IDCActivityPresenter_Factory(
      MembersInjector<IDCActivityPresenter> iDCActivityPresenterMembersInjector) {
    this.iDCActivityPresenterMembersInjector = iDCActivityPresenterMembersInjector;
  }

  @Override
  public IDCActivityPresenter get() {
    return MembersInjectors.injectMembers(
        iDCActivityPresenterMembersInjector, new IDCActivityPresenter());
  }

  /**
   * create is a static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<IDCActivityPresenter> create(
      MembersInjector<IDCActivityPresenter> iDCActivityPresenterMembersInjector) {
    return new IDCActivityPresenter_Factory(iDCActivityPresenterMembersInjector);
  }
}
