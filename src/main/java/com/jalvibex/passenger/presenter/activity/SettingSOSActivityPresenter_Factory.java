/*
 * Dagger provider for SettingSOSActivityPresenter. It creates a new presenter on each get call and
 * completes it with the stored MembersInjector before handing it out.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingSOSActivityPresenter_Factory
        implements Factory<SettingSOSActivityPresenter> {
  private final MembersInjector<SettingSOSActivityPresenter>
      settingSOSActivityPresenterMembersInjector;

  public SettingSOSActivityPresenter_Factory(
      MembersInjector<SettingSOSActivityPresenter> settingSOSActivityPresenterMembersInjector) {
    this.settingSOSActivityPresenterMembersInjector = settingSOSActivityPresenterMembersInjector;
  }

  /**
   * injectMembers applies the injector to the new instance and returns that same instance, so
   * injected fields are set before any caller uses the presenter.
   */
  @Override
  public SettingSOSActivityPresenter get() {
    return MembersInjectors.injectMembers(
        settingSOSActivityPresenterMembersInjector, new SettingSOSActivityPresenter());
  }

  public static Factory<SettingSOSActivityPresenter> create(
      MembersInjector<SettingSOSActivityPresenter> settingSOSActivityPresenterMembersInjector) {
    return new SettingSOSActivityPresenter_Factory(settingSOSActivityPresenterMembersInjector);
  }
}
