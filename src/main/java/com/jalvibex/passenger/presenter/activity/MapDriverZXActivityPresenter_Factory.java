/*
 * Dagger factory for MapDriverZXActivityPresenter: create() gives out one factory stored in the
 * lazily initialised InstanceHolder, and each get() builds a new presenter via newInstance().
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class MapDriverZXActivityPresenter_Factory
    implements Factory<MapDriverZXActivityPresenter> {

  @Override
  public MapDriverZXActivityPresenter get() {
    return newInstance();
  }

  public static MapDriverZXActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapDriverZXActivityPresenter newInstance() {
    return new MapDriverZXActivityPresenter();
  }

  private static final class InstanceHolder {
    private static final MapDriverZXActivityPresenter_Factory INSTANCE =
        new MapDriverZXActivityPresenter_Factory();
  }
}
