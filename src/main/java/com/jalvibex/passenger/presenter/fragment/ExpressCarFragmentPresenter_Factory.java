/*
 * Supplies ExpressCarFragmentPresenter instances: get() builds one with the no-argument
 * constructor and then applies the stored MembersInjector, so every call yields a new, fully
 * injected presenter rather than a shared one.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExpressCarFragmentPresenter_Factory implements Factory<ExpressCarFragmentPresenter> {
  private final MembersInjector<ExpressCarFragmentPresenter> expressCarFragmentPresenterMembersInjector;

  public ExpressCarFragmentPresenter_Factory(
      MembersInjector<ExpressCarFragmentPresenter> expressCarFragmentPresenterMembersInjector) {
    this.expressCarFragmentPresenterMembersInjector = expressCarFragmentPresenterMembersInjector;
  }

  @Override
  public ExpressCarFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        expressCarFragmentPresenterMembersInjector, new ExpressCarFragmentPresenter());
  }

  /**
   * Static creation path equivalent to calling the constructor.
   */
  public static Factory<ExpressCarFragmentPresenter> create(
      MembersInjector<ExpressCarFragmentPresenter> expressCarFragmentPresenterMembersInjector) {
    return new ExpressCarFragmentPresenter_Factory(expressCarFragmentPresenterMembersInjector);
  }
}
