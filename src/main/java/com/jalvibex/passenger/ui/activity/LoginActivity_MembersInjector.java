/*
 * Gives LoginActivity its presenter: create wraps a Provider, and injectMembers takes a presenter
 * from it and assigns it to mPresenter. Injection must therefore run before the activity uses
 * mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.LoginActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link LoginActivity}.
 * 注入需要注入的字段,构造函数里传入对应类的带@inject注解的值
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityPresenter> mPresenterProvider;





  public LoginActivity_MembersInjector(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null target with an explicit message instead of failing on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection; whether that returns a new presenter or a shared one depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }


}
