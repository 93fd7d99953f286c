/*
 * Dagger factory that produces HitchhikerMapSearchActivityPresenter instances. create stores the
 * given members injector in a new factory. Each get() then builds a presenter with the no-argument
 * constructor and passes it through that injector, so that injected members, including those
 * declared in superclasses, are set.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HitchhikerMapSearchActivityPresenter_Factory implements Factory<HitchhikerMapSearchActivityPresenter> {
  /**
   * The injector is fixed when the factory is created and is reused for every presenter this
   * factory builds.
   */
  private final MembersInjector<HitchhikerMapSearchActivityPresenter>
      hitchhikerMapSearchActivityPresenterMembersInjector;

  public HitchhikerMapSearchActivityPresenter_Factory(
      MembersInjector<HitchhikerMapSearchActivityPresenter>
          hitchhikerMapSearchActivityPresenterMembersInjector) {
    this.hitchhikerMapSearchActivityPresenterMembersInjector =
        hitchhikerMapSearchActivityPresenterMembersInjector;
  }

  @Override
  public HitchhikerMapSearchActivityPresenter get() {
    // A new presenter is built on every call, so callers that need one shared instance must keep
    // it themselves.
    return MembersInjectors.injectMembers(
        hitchhikerMapSearchActivityPresenterMembersInjector,
        new HitchhikerMapSearchActivityPresenter());
  }

  public static Factory<HitchhikerMapSearchActivityPresenter> create(
      MembersInjector<HitchhikerMapSearchActivityPresenter>
          hitchhikerMapSearchActivityPresenterMembersInjector) {
    return new HitchhikerMapSearchActivityPresenter_Factory(
        hitchhikerMapSearchActivityPresenterMembersInjector);
  }
}
