/*
 * Lets Dagger obtain SettingActivityPresenter instances; the factory is a lazily created
 * singleton, but every get() returns a new presenter.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class SettingActivityPresenter_Factory implements Factory<SettingActivityPresenter> {
  @Override
  public SettingActivityPresenter get() {
    return newInstance();
  }

  public static SettingActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingActivityPresenter newInstance() {
    return new SettingActivityPresenter();
  }

  /**
   * Holder class that delays building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final SettingActivityPresenter_Factory INSTANCE =
        new SettingActivityPresenter_Factory();
  }
}
