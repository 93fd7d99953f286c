/*
 * Fills the web view activity's mPresenter field from a presenter provider, and must run before
 * the activity first uses mPresenter.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.presenter.activity.WebViewActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewActivityPresenter> mPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewActivityPresenter> mPresenterProvider) {
    return new WebViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null instance fails fast instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
