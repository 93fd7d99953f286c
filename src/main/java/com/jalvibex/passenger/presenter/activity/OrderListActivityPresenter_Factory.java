/*
 * Builds OrderListActivityPresenter objects for Dagger: get calls the no-argument constructor and
 * hands the new object to the stored members injector, which fills its injected fields before it
 * is returned. The static create method is a shorthand for the constructor.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderListActivityPresenter_Factory implements Factory<OrderListActivityPresenter> {
  private final MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector;

  public OrderListActivityPresenter_Factory(
      MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector) {
    this.orderListActivityPresenterMembersInjector = orderListActivityPresenterMembersInjector;
  }

  @Override
  public OrderListActivityPresenter get() {
    // A new presenter is returned on every call; none is shared.
    return MembersInjectors.injectMembers(
        orderListActivityPresenterMembersInjector, new OrderListActivityPresenter());
  }

  public static Factory<OrderListActivityPresenter> create(
      MembersInjector<OrderListActivityPresenter> orderListActivityPresenterMembersInjector) {
    return new OrderListActivityPresenter_Factory(orderListActivityPresenterMembersInjector);
  }
}
