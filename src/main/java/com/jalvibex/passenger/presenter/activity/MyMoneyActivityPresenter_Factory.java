/*
 * Hands Dagger injected MyMoneyActivityPresenter objects: get makes a new presenter with its
 * no-argument constructor, lets the stored members injector fill its injected fields, and returns
 * it. The static create method only wraps the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyMoneyActivityPresenter_Factory implements Factory<MyMoneyActivityPresenter> {
  /**
   * Set once in the constructor and reused by every get call.
   */
  private final MembersInjector<MyMoneyActivityPresenter> myMoneyActivityPresenterMembersInjector;

  public MyMoneyActivityPresenter_Factory(
      MembersInjector<MyMoneyActivityPresenter> myMoneyActivityPresenterMembersInjector) {
    this.myMoneyActivityPresenterMembersInjector = myMoneyActivityPresenterMembersInjector;
  }

  @Override
  public MyMoneyActivityPresenter get() {
    return MembersInjectors.injectMembers(
        myMoneyActivityPresenterMembersInjector, new MyMoneyActivityPresenter());
  }

  public static Factory<MyMoneyActivityPresenter> create(
      MembersInjector<MyMoneyActivityPresenter> myMoneyActivityPresenterMembersInjector) {
    return new MyMoneyActivityPresenter_Factory(myMoneyActivityPresenterMembersInjector);
  }
}
