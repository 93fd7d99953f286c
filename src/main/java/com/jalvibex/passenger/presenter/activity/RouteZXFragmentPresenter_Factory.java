/*
 * Supplies RouteZXFragmentPresenter objects to Dagger; the factory is one shared instance, but
 * each get() call builds a new presenter.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class RouteZXFragmentPresenter_Factory implements Factory<RouteZXFragmentPresenter> {
  @Override
  public RouteZXFragmentPresenter get() {
    return newInstance();
  }

  public static RouteZXFragmentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RouteZXFragmentPresenter newInstance() {
    return new RouteZXFragmentPresenter();
  }

  /**
   * Holder-class idiom: INSTANCE is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final RouteZXFragmentPresenter_Factory INSTANCE = new RouteZXFragmentPresenter_Factory();
  }
}
