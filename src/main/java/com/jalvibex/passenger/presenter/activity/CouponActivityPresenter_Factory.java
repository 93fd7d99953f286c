/*
 * Dagger factory that builds a CouponActivityPresenter with its no-argument constructor. It then
 * runs the stored members injector on the new instance, so that injected fields are set before the
 * presenter is returned.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponActivityPresenter_Factory implements Factory<CouponActivityPresenter> {
  private final MembersInjector<CouponActivityPresenter> couponActivityPresenterMembersInjector;

  public CouponActivityPresenter_Factory(
      MembersInjector<CouponActivityPresenter> couponActivityPresenterMembersInjector) {
    this.couponActivityPresenterMembersInjector = couponActivityPresenterMembersInjector;
  }

  @Override
  public CouponActivityPresenter get() {
    // Every get() call creates and injects a new presenter. Nothing is cached in this factory.
    return MembersInjectors.injectMembers(
        couponActivityPresenterMembersInjector, new CouponActivityPresenter());
  }

  public static Factory<CouponActivityPresenter> create(
      MembersInjector<CouponActivityPresenter> couponActivityPresenterMembersInjector) {
    return new CouponActivityPresenter_Factory(couponActivityPresenterMembersInjector);
  }
}
