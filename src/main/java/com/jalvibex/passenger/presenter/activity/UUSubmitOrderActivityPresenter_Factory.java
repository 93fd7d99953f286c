package com.jalvibex.passenger.presenter.activity;

import dagger.internal.Factory;

/**
 * Provides UUSubmitOrderActivityPresenter to Dagger; the factory object is shared through
 * create(), while each get() produces a separate presenter.
 */
public final class UUSubmitOrderActivityPresenter_Factory
    implements Factory<UUSubmitOrderActivityPresenter> {
  @Override
  public UUSubmitOrderActivityPresenter get() {
    return newInstance();
  }

  public static UUSubmitOrderActivityPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UUSubmitOrderActivityPresenter newInstance() {
    return new UUSubmitOrderActivityPresenter();
  }

  /**
   * INSTANCE is initialised lazily and without locking, through class loading on first use.
   */
  private static final class InstanceHolder {
    private static final UUSubmitOrderActivityPresenter_Factory INSTANCE =
        new UUSubmitOrderActivityPresenter_Factory();
  }
}
