/*
 * Dagger factory for BindMobActivityPresenter: create() returns one shared factory from the lazily
 * initialised holder, and get() or newInstance() construct a new presenter every time.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

public final class BindMobActivityPresenter_Factory
    implements Factory<BindMobActivityPresenter> {

  @Override
  public BindMobActivityPresenter get() {
    return newInstance();
  }

  public static BindMobActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindMobActivityPresenter newInstance() {
    return new BindMobActivityPresenter();
  }

  private static final class InstanceHolder {
    private static final BindMobActivityPresenter_Factory INSTANCE =
        new BindMobActivityPresenter_Factory();
  }
}
