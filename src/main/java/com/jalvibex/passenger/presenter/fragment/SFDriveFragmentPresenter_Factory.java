/*
 * Dagger factory for SFDriveFragmentPresenter. Each get() constructs a fresh presenter with the
 * no-argument constructor and then runs the stored members injector on it, so no instance is
 * cached between calls.
 */
package com.jalvibex.passenger.presenter.fragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SFDriveFragmentPresenter_Factory
    implements Factory<SFDriveFragmentPresenter> {
  private final MembersInjector<SFDriveFragmentPresenter>
      sFDriveFragmentPresenterMembersInjector;

  public SFDriveFragmentPresenter_Factory(
      MembersInjector<SFDriveFragmentPresenter>
          sFDriveFragmentPresenterMembersInjector) {
    this.sFDriveFragmentPresenterMembersInjector =
        sFDriveFragmentPresenterMembersInjector;
  }

  @Override
  public SFDriveFragmentPresenter get() {
    // injectMembers fills the presenter's injected fields and returns that same instance.
    return MembersInjectors.injectMembers(
        sFDriveFragmentPresenterMembersInjector, new SFDriveFragmentPresenter());
  }

  public static Factory<SFDriveFragmentPresenter> create(
      MembersInjector<SFDriveFragmentPresenter>
          sFDriveFragmentPresenterMembersInjector) {
    return new SFDriveFragmentPresenter_Factory(
        sFDriveFragmentPresenterMembersInjector);
  }
}
