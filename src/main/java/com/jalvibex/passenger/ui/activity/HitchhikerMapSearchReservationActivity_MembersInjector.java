/*
 * Fills HitchhikerMapSearchReservationActivity's mPresenter from a Provider of
 * HitchhikerMapSearchActivityPresenter, the same presenter type the map search screen's injector
 * uses. create only wraps the Provider, and injectMembers throws on a null activity before
 * assigning.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.HitchhikerMapSearchActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchhikerMapSearchReservationActivity_MembersInjector implements MembersInjector<HitchhikerMapSearchReservationActivity> {
  private final Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider;

  public HitchhikerMapSearchReservationActivity_MembersInjector(Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HitchhikerMapSearchReservationActivity> create(Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider) {
    return new HitchhikerMapSearchReservationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HitchhikerMapSearchReservationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get runs per injection, so instance sharing depends on the Provider's scope; the field
    // is written directly and must stay reachable from this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
