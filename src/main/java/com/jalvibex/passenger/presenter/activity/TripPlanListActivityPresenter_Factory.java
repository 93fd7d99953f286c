/*
 * Provides TripPlanListActivityPresenter instances to Dagger. It constructs a new presenter per
 * get call and runs the stored MembersInjector on it so injected members are set before use.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TripPlanListActivityPresenter_Factory
        implements Factory<TripPlanListActivityPresenter> {
  private final MembersInjector<TripPlanListActivityPresenter>
      tripPlanListActivityPresenterMembersInjector;

  public TripPlanListActivityPresenter_Factory(
      MembersInjector<TripPlanListActivityPresenter>
          tripPlanListActivityPresenterMembersInjector) {
    this.tripPlanListActivityPresenterMembersInjector =
        tripPlanListActivityPresenterMembersInjector;
  }

  @Override
  public TripPlanListActivityPresenter get() {
    return MembersInjectors.injectMembers(
        tripPlanListActivityPresenterMembersInjector, new TripPlanListActivityPresenter());
  }

  /**
   * Static factory method with the same effect as the public constructor; the injector it receives
   * is the only state the factory keeps.
   */
  public static Factory<TripPlanListActivityPresenter> create(
      MembersInjector<TripPlanListActivityPresenter>
          tripPlanListActivityPresenterMembersInjector) {
    return new TripPlanListActivityPresenter_Factory(tripPlanListActivityPresenterMembersInjector);
  }
}
