/*
 * Dagger factory for DriverRedActivityPresenter: get() delegates to newInstance() and yields a new
 * presenter per call, while create() returns the single factory held in InstanceHolder, built on
 * first use.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class DriverRedActivityPresenter_Factory
    implements Factory<DriverRedActivityPresenter> {

  @Override
  public DriverRedActivityPresenter get() {
    return newInstance();
  }

  public static DriverRedActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverRedActivityPresenter newInstance() {
    return new DriverRedActivityPresenter();
  }

  private static final class InstanceHolder {
    private static final DriverRedActivityPresenter_Factory INSTANCE =
        new DriverRedActivityPresenter_Factory();
  }
}
