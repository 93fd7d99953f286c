/*
 * Binds SplashActivity's ad image, ad label, skip countdown and scroll container from its layout,
 * and sends clicks on the ad image to onViewClicked through a debouncing listener. The skip
 * countdown's click handling is set by the activity itself, not here. unbind clears the four
 * fields and the ad image's listener, and throws if it is called a second time.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braritix.msrlib.view.CircleProgressbar;
import com.jalvibex.passenger.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can detach the ad image's click listener.
   */
  private View ivAdView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_ad_shouw, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view must be a CircleProgressbar in the layout; any other type fails the cast with an
    // error that names the field.
    target.tvRedSkip = Utils.findRequiredViewAsType(source, R.id.tv_red_skip, "field 'tvRedSkip'", CircleProgressbar.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.ivAd = null;
    target.tvRedSkip = null;
    target.scrollview = null;

    ivAdView.setOnClickListener(null);
    ivAdView = null;
  }
}
