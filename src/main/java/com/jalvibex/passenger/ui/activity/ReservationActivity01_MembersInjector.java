/*
 * Supplies ReservationActivity01 with its ReservationActivityPresenter: create wraps a Provider,
 * and injectMembers takes one presenter from it and assigns it to mPresenter. A null activity is
 * rejected with a NullPointerException before the provider is consulted.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.ReservationActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationActivity01_MembersInjector implements MembersInjector<ReservationActivity01> {
  private final Provider<ReservationActivityPresenter> mPresenterProvider;

  public ReservationActivity01_MembersInjector(
      Provider<ReservationActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReservationActivity01> create(
      Provider<ReservationActivityPresenter> mPresenterProvider) {
    return new ReservationActivity01_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReservationActivity01 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() call is made on each injection, so the provider decides whether instances are
    // shared.
    instance.mPresenter = mPresenterProvider.get();
  }
}
