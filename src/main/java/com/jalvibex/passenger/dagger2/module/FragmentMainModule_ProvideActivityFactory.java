/*
 * Dagger factory that supplies the host Activity held by a FragmentMainModule. get calls the
 * module's provideActivity every time and rejects null with a NullPointerException, so the module
 * must have been built with a non-null Activity.
 */
package com.jalvibex.passenger.dagger2.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentMainModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentMainModule module;

  public FragmentMainModule_ProvideActivityFactory(FragmentMainModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentMainModule module) {
    return new FragmentMainModule_ProvideActivityFactory(module);
  }
}
