/*
 * Supplies WaitingDriverActivityPresenter instances to the injection framework. get() calls the
 * no-argument constructor, then passes the new object through the stored MembersInjector so its
 * injected members are set before it is returned.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * get() builds a fresh presenter on every call; nothing is cached between calls.
 */
public final class WaitingDriverActivityPresenter_Factory
    implements Factory<WaitingDriverActivityPresenter> {
  /**
   * This injector fills the presenter's injectable members, such as those declared on RxPresenter,
   * after construction.
   */
  private final MembersInjector<WaitingDriverActivityPresenter>
      waitingDriverActivityPresenterMembersInjector;

  public WaitingDriverActivityPresenter_Factory(
      MembersInjector<WaitingDriverActivityPresenter> waitingDriverActivityPresenterMembersInjector) {
    this.waitingDriverActivityPresenterMembersInjector =
        waitingDriverActivityPresenterMembersInjector;
  }

  @Override
  public WaitingDriverActivityPresenter get() {
    return MembersInjectors.injectMembers(
        waitingDriverActivityPresenterMembersInjector, new WaitingDriverActivityPresenter());
  }

  /**
   * create is a static shortcut that wraps the given injector in a new factory.
   */
  public static Factory<WaitingDriverActivityPresenter> create(
      MembersInjector<WaitingDriverActivityPresenter> waitingDriverActivityPresenterMembersInjector) {
    return new WaitingDriverActivityPresenter_Factory(
        waitingDriverActivityPresenterMembersInjector);
  }
}
