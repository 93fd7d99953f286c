/*
 * Dagger factory that supplies the Activity from an ActivityMainModule. Each get call asks the
 * module again and throws a NullPointerException if it returns null, since the provider is not
 * marked nullable.
 */
package com.jalvibex.passenger.dagger2.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMainModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityMainModule module;

  public ActivityMainModule_ProvideActivityFactory(ActivityMainModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityMainModule module) {
    return new ActivityMainModule_ProvideActivityFactory(module);
  }
}
