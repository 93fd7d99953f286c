/*
 * Supplies a HitchhikerFragment with its presenter through Dagger's MembersInjector contract. The
 * create factory wraps a Provider, and each injectMembers call takes a value from that Provider
 * and writes it into the fragment's mPresenter field.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchhikerFragment_MembersInjector implements MembersInjector<HitchhikerFragment> {
  private final Provider<HitchhikerFragmentPresenter> mPresenterProvider;

  public HitchhikerFragment_MembersInjector(
      Provider<HitchhikerFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HitchhikerFragment> create(
      Provider<HitchhikerFragmentPresenter> mPresenterProvider) {
    return new HitchhikerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HitchhikerFragment instance) {
    // A null fragment is rejected up front with a descriptive message, rather than failing on the
    // field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
