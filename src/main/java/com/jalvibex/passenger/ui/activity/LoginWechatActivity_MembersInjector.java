/*
 * Puts a LoginWechatActivityPresenter into a LoginWechatActivity. create wraps the given provider,
 * and each injectMembers call asks that provider for a presenter and stores it in the activity's
 * mPresenter field.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWechatActivity_MembersInjector implements MembersInjector<LoginWechatActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;

  public LoginWechatActivity_MembersInjector(Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginWechatActivity> create(Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginWechatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginWechatActivity instance) {
    // A null activity is refused with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
