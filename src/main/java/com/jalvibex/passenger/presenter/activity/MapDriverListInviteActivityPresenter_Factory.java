/*
 * Dagger factory for MapDriverListInviteActivityPresenter; get() and newInstance() both construct
 * a new presenter each time.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class MapDriverListInviteActivityPresenter_Factory
    implements Factory<MapDriverListInviteActivityPresenter> {

  @Override
  public MapDriverListInviteActivityPresenter get() {
    return newInstance();
  }

  public static MapDriverListInviteActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapDriverListInviteActivityPresenter newInstance() {
    return new MapDriverListInviteActivityPresenter();
  }

  /**
   * Holder idiom: the JVM initialises this class when create() first reads INSTANCE, so one
   * factory is shared by all callers.
   */
  private static final class InstanceHolder {
    private static final MapDriverListInviteActivityPresenter_Factory INSTANCE =
        new MapDriverListInviteActivityPresenter_Factory();
  }
}
