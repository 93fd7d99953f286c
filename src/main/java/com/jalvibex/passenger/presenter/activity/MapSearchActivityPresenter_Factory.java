/*
 * Supplies Dagger with MapSearchActivityPresenter objects: get builds a presenter with its
 * no-argument constructor and then passes it through the stored members injector, so its injected
 * fields are filled in before the caller receives it. The static create method only wraps the
 * constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapSearchActivityPresenter_Factory implements Factory<MapSearchActivityPresenter> {
  private final MembersInjector<MapSearchActivityPresenter> mapSearchActivityPresenterMembersInjector;

  public MapSearchActivityPresenter_Factory(
      MembersInjector<MapSearchActivityPresenter> mapSearchActivityPresenterMembersInjector) {
    this.mapSearchActivityPresenterMembersInjector = mapSearchActivityPresenterMembersInjector;
  }

  @Override
  public MapSearchActivityPresenter get() {
    // Nothing is cached, so two get calls return two separate presenters.
    return MembersInjectors.injectMembers(
        mapSearchActivityPresenterMembersInjector, new MapSearchActivityPresenter());
  }

  public static Factory<MapSearchActivityPresenter> create(
      MembersInjector<MapSearchActivityPresenter> mapSearchActivityPresenterMembersInjector) {
    return new MapSearchActivityPresenter_Factory(mapSearchActivityPresenterMembersInjector);
  }
}
