/*
 * Injects the map search screen's presenter: create wraps a Provider, and injectMembers fails fast
 * on a null activity and otherwise sets mPresenter from the Provider.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.HitchhikerMapSearchActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchhikerMapSearchActivity_MembersInjector implements MembersInjector<HitchhikerMapSearchActivity> {
  private final Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider;

  public HitchhikerMapSearchActivity_MembersInjector(Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HitchhikerMapSearchActivity> create(Provider<HitchhikerMapSearchActivityPresenter> mPresenterProvider) {
    return new HitchhikerMapSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HitchhikerMapSearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so mPresenter must stay reachable from this package; it is set
    // only once injection has run.
    instance.mPresenter = mPresenterProvider.get();
  }
}
