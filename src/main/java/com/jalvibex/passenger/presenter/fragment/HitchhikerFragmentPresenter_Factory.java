/*
 * Supplies HitchhikerFragmentPresenter instances: get() constructs a presenter with the
 * no-argument constructor and runs the stored MembersInjector on it, so every call returns a new
 * object with its injected members set.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HitchhikerFragmentPresenter_Factory implements Factory<HitchhikerFragmentPresenter> {
  private final MembersInjector<HitchhikerFragmentPresenter> hitchhikerFragmentPresenterMembersInjector;

  public HitchhikerFragmentPresenter_Factory(
      MembersInjector<HitchhikerFragmentPresenter> hitchhikerFragmentPresenterMembersInjector) {
    this.hitchhikerFragmentPresenterMembersInjector = hitchhikerFragmentPresenterMembersInjector;
  }

  @Override
  public HitchhikerFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        hitchhikerFragmentPresenterMembersInjector, new HitchhikerFragmentPresenter());
  }

  /**
   * Static creation path equivalent to calling the constructor.
   */
  public static Factory<HitchhikerFragmentPresenter> create(
      MembersInjector<HitchhikerFragmentPresenter> hitchhikerFragmentPresenterMembersInjector) {
    return new HitchhikerFragmentPresenter_Factory(hitchhikerFragmentPresenterMembersInjector);
  }
}
