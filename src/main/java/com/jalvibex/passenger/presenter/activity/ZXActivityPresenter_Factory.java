/*
 * Supplies ZXActivityPresenter to Dagger; create() returns one shared factory, and get() builds a
 * new presenter each time.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class ZXActivityPresenter_Factory implements Factory<ZXActivityPresenter> {
  @Override
  public ZXActivityPresenter get() {
    return newInstance();
  }

  public static ZXActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZXActivityPresenter newInstance() {
    return new ZXActivityPresenter();
  }

  /**
   * INSTANCE is created when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final ZXActivityPresenter_Factory INSTANCE = new ZXActivityPresenter_Factory();
  }
}
