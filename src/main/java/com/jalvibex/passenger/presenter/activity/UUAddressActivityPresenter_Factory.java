package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

/**
 * Dagger factory for UUAddressActivityPresenter; create() hands back a single shared factory, and
 * get() constructs a new presenter each call.
 */
public final class UUAddressActivityPresenter_Factory
    implements Factory<UUAddressActivityPresenter> {
  @Override
  public UUAddressActivityPresenter get() {
    return newInstance();
  }

  public static UUAddressActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUAddressActivityPresenter newInstance() {
    return new UUAddressActivityPresenter();
  }

  /**
   * The JVM creates INSTANCE on the first access to this nested class.
   */
  private static final class InstanceHolder {
    private static final UUAddressActivityPresenter_Factory INSTANCE =
        new UUAddressActivityPresenter_Factory();
  }
}
