/*
 * Supplies WebViewActivityPresenter instances to the injection framework. get() calls the empty
 * constructor, then runs the stored MembersInjector on the new object so its injected members are
 * set.
 */
package com.jalvibex.passenger.presenter.activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Nothing is cached between calls, so every get() returns a separate presenter.
 */
public final class WebViewActivityPresenter_Factory implements Factory<WebViewActivityPresenter> {
  private final MembersInjector<WebViewActivityPresenter> webViewActivityPresenterMembersInjector;

  public WebViewActivityPresenter_Factory(
      MembersInjector<WebViewActivityPresenter> webViewActivityPresenterMembersInjector) {
    this.webViewActivityPresenterMembersInjector = webViewActivityPresenterMembersInjector;
  }

  @Override
  public WebViewActivityPresenter get() {
    return MembersInjectors.injectMembers(
        webViewActivityPresenterMembersInjector, new WebViewActivityPresenter());
  }

  /**
   * create builds a factory around the given injector.
   */
  public static Factory<WebViewActivityPresenter> create(
      MembersInjector<WebViewActivityPresenter> webViewActivityPresenterMembersInjector) {
    return new WebViewActivityPresenter_Factory(webViewActivityPresenterMembersInjector);
  }
}
