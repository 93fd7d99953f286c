/*
 * Dagger factory for LineConfigActivityPresenter. It holds one members injector for its whole
 * life. Each get() builds a new presenter with the no-argument constructor and injects its members
 * through that injector before returning it.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LineConfigActivityPresenter_Factory
    implements Factory<LineConfigActivityPresenter> {
  private final MembersInjector<LineConfigActivityPresenter> lineConfigActivityPresenterMembersInjector;

  public LineConfigActivityPresenter_Factory(
      MembersInjector<LineConfigActivityPresenter> lineConfigActivityPresenterMembersInjector) {
    this.lineConfigActivityPresenterMembersInjector = lineConfigActivityPresenterMembersInjector;
  }

  @Override
  public LineConfigActivityPresenter get() {
    return MembersInjectors.injectMembers(
        lineConfigActivityPresenterMembersInjector, new LineConfigActivityPresenter());
  }

  public static Factory<LineConfigActivityPresenter> create(
      MembersInjector<LineConfigActivityPresenter> lineConfigActivityPresenterMembersInjector) {
    // create is a static helper that only wraps the injector in a new factory.
    return new LineConfigActivityPresenter_Factory(lineConfigActivityPresenterMembersInjector);
  }
}
