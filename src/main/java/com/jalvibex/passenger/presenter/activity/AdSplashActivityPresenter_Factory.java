/*
 * Builds AdSplashActivityPresenter for Dagger: get() delegates to newInstance(), so each call
 * yields a new presenter, while create() hands out one shared factory.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class AdSplashActivityPresenter_Factory
    implements Factory<AdSplashActivityPresenter> {

  @Override
  public AdSplashActivityPresenter get() {
    return newInstance();
  }

  public static AdSplashActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdSplashActivityPresenter newInstance() {
    return new AdSplashActivityPresenter();
  }

  /**
   * The JVM initialises this holder on first use of create(), so the single factory is created
   * lazily.
   */
  private static final class InstanceHolder {
    private static final AdSplashActivityPresenter_Factory INSTANCE =
        new AdSplashActivityPresenter_Factory();
  }
}
