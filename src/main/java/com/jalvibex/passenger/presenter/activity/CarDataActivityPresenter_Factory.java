/*
 * Dagger factory for CarDataActivityPresenter. Each get call constructs a new presenter and
 * applies the stored MembersInjector to it, so its injected fields are filled before it is
 * returned. create wraps an injector in a new factory for the component.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CarDataActivityPresenter_Factory
    implements Factory<CarDataActivityPresenter> {
  private final MembersInjector<CarDataActivityPresenter> carDataActivityPresenterMembersInjector;

  public CarDataActivityPresenter_Factory(
      MembersInjector<CarDataActivityPresenter> carDataActivityPresenterMembersInjector) {
    this.carDataActivityPresenterMembersInjector = carDataActivityPresenterMembersInjector;
  }

  @Override
  public CarDataActivityPresenter get() {
    return MembersInjectors.injectMembers(
        carDataActivityPresenterMembersInjector, new CarDataActivityPresenter());
  }

  public static Factory<CarDataActivityPresenter> create(
      MembersInjector<CarDataActivityPresenter> carDataActivityPresenterMembersInjector) {
    return new CarDataActivityPresenter_Factory(carDataActivityPresenterMembersInjector);
  }
}
