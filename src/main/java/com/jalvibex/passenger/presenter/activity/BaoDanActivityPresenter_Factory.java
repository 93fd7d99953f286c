/*
 * Dagger factory for BaoDanActivityPresenter. Each get call builds a new presenter through its
 * no-argument constructor, then runs the stored MembersInjector on it, so the field-injected
 * members are filled before it is returned. create is the static entry the component uses to
 * obtain the factory.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BaoDanActivityPresenter_Factory implements Factory<BaoDanActivityPresenter> {
  private final MembersInjector<BaoDanActivityPresenter> baoDanActivityPresenterMembersInjector;

  public BaoDanActivityPresenter_Factory(
      MembersInjector<BaoDanActivityPresenter> baoDanActivityPresenterMembersInjector) {
    this.baoDanActivityPresenterMembersInjector = baoDanActivityPresenterMembersInjector;
  }

  @Override
  public BaoDanActivityPresenter get() {
    return MembersInjectors.injectMembers(
        baoDanActivityPresenterMembersInjector, new BaoDanActivityPresenter());
  }

  public static Factory<BaoDanActivityPresenter> create(
      MembersInjector<BaoDanActivityPresenter> baoDanActivityPresenterMembersInjector) {
    return new BaoDanActivityPresenter_Factory(baoDanActivityPresenterMembersInjector);
  }
}
