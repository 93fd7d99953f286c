/*
 * Dagger factory for BlackListActivityPresenter. Each get call creates a fresh presenter with the
 * no-argument constructor and runs the stored MembersInjector on it, so injected fields are set
 * before it is handed out. The static create method wraps a given injector in a new factory.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BlackListActivityPresenter_Factory
    implements Factory<BlackListActivityPresenter> {
  private final MembersInjector<BlackListActivityPresenter>
      blackListActivityPresenterMembersInjector;

  public BlackListActivityPresenter_Factory(
      MembersInjector<BlackListActivityPresenter> blackListActivityPresenterMembersInjector) {
    this.blackListActivityPresenterMembersInjector = blackListActivityPresenterMembersInjector;
  }

  @Override
  public BlackListActivityPresenter get() {
    return MembersInjectors.injectMembers(
        blackListActivityPresenterMembersInjector, new BlackListActivityPresenter());
  }

  public static Factory<BlackListActivityPresenter> create(
      MembersInjector<BlackListActivityPresenter> blackListActivityPresenterMembersInjector) {
    return new BlackListActivityPresenter_Factory(blackListActivityPresenterMembersInjector);
  }
}
