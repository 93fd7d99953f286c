/*
 * Gives Dagger SFNearbyPassengerActivityPresenter objects; create() always returns one shared
 * factory, while get() makes a fresh presenter each time.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class SFNearbyPassengerActivityPresenter_Factory
    implements Factory<SFNearbyPassengerActivityPresenter> {
  @Override
  public SFNearbyPassengerActivityPresenter get() {
    return newInstance();
  }

  public static SFNearbyPassengerActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SFNearbyPassengerActivityPresenter newInstance() {
    return new SFNearbyPassengerActivityPresenter();
  }

  /**
   * INSTANCE is built lazily when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final SFNearbyPassengerActivityPresenter_Factory INSTANCE =
        new SFNearbyPassengerActivityPresenter_Factory();
  }
}
