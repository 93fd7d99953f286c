/*
 * Creates RemarksActivityPresenter objects for Dagger: get calls the no-argument constructor and
 * passes the object through the stored members injector, so its injected fields are filled before
 * it is returned. The static create method wraps the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RemarksActivityPresenter_Factory implements Factory<RemarksActivityPresenter> {
  private final MembersInjector<RemarksActivityPresenter> remarksActivityPresenterMembersInjector;

  public RemarksActivityPresenter_Factory(
      MembersInjector<RemarksActivityPresenter> remarksActivityPresenterMembersInjector) {
    this.remarksActivityPresenterMembersInjector = remarksActivityPresenterMembersInjector;
  }

  @Override
  public RemarksActivityPresenter get() {
    // Nothing is cached; every get call gives a distinct presenter.
    return MembersInjectors.injectMembers(
        remarksActivityPresenterMembersInjector, new RemarksActivityPresenter());
  }

  public static Factory<RemarksActivityPresenter> create(
      MembersInjector<RemarksActivityPresenter> remarksActivityPresenterMembersInjector) {
    return new RemarksActivityPresenter_Factory(remarksActivityPresenterMembersInjector);
  }
}
