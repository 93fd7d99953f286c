/*
 * Supplies a HitchhikerMainFragment with its presenter through Dagger's MembersInjector contract.
 * It uses the same HitchhikerFragmentPresenter type as the child fragment's injector, and each
 * injectMembers call writes a value from the Provider into mPresenter.
 */
package com.jalvibex.passenger.ui.fragment;

import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchhikerMainFragment_MembersInjector implements MembersInjector<HitchhikerMainFragment> {
  private final Provider<HitchhikerFragmentPresenter> mPresenterProvider;

  public HitchhikerMainFragment_MembersInjector(
      Provider<HitchhikerFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HitchhikerMainFragment> create(
      Provider<HitchhikerFragmentPresenter> mPresenterProvider) {
    return new HitchhikerMainFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HitchhikerMainFragment instance) {
    // Rejects a null fragment with a descriptive message before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
