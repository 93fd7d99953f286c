/*
 * Creates SplashActivityPresenter objects for Dagger. Each new presenter is member-injected
 * through the injector held since the factory was constructed.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashActivityPresenter_Factory implements Factory<SplashActivityPresenter> {
  private final MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector;

  public SplashActivityPresenter_Factory(
      MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector) {
    this.splashActivityPresenterMembersInjector = splashActivityPresenterMembersInjector;
  }

  /**
   * Never caches: two calls yield two separate presenters.
   */
  @Override
  public SplashActivityPresenter get() {
    return MembersInjectors.injectMembers(
        splashActivityPresenterMembersInjector, new SplashActivityPresenter());
  }

  /**
   * Static shortcut to the constructor that stores the given injector for later get calls.
   */
  public static Factory<SplashActivityPresenter> create(
      MembersInjector<SplashActivityPresenter> splashActivityPresenterMembersInjector) {
    return new SplashActivityPresenter_Factory(splashActivityPresenterMembersInjector);
  }
}
