/*
 * Supplies WaitingOrderActivityPresenter instances to the injection framework. get() constructs
 * the presenter with its empty constructor, then applies the stored MembersInjector so inherited
 * injectable members are filled before the instance is returned.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() call returns a new presenter; the factory holds only the injector.
 */
public final class WaitingOrderActivityPresenter_Factory
    implements Factory<WaitingOrderActivityPresenter> {
  private final MembersInjector<WaitingOrderActivityPresenter>
      waitingOrderActivityPresenterMembersInjector;

  public WaitingOrderActivityPresenter_Factory(
      MembersInjector<WaitingOrderActivityPresenter> waitingOrderActivityPresenterMembersInjector) {
    this.waitingOrderActivityPresenterMembersInjector =
        waitingOrderActivityPresenterMembersInjector;
  }

  @Override
  public WaitingOrderActivityPresenter get() {
    return MembersInjectors.injectMembers(
        waitingOrderActivityPresenterMembersInjector, new WaitingOrderActivityPresenter());
  }

  /**
   * The static create method wraps the injector in a new factory instance.
   */
  public static Factory<WaitingOrderActivityPresenter> create(
      MembersInjector<WaitingOrderActivityPresenter>
          waitingOrderActivityPresenterMembersInjector) {
    return new WaitingOrderActivityPresenter_Factory(
        waitingOrderActivityPresenterMembersInjector);
  }
}
