/*
 * Finds the web view activity's views in its layout, stores them in the activity's fields, and
 * sends clicks on the back, finish and right-text views to onViewClicked. unbind reverses this: it
 * clears the activity's fields, then removes the three click listeners through the views kept
 * here.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * The three clickable views are kept here as well, because unbind nulls the activity's own
   * fields before it detaches their listeners.
   */
  private View view7f08013b;

  private View view7f08014c;

  private View view7f08031e;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08013b = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view7f08014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f08031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.flContainer = null;
    target.ivFinish = null;
    target.tvRight = null;

    // Listeners are detached so the views no longer reference the activity through the anonymous
    // click handlers.
    view7f08013b.setOnClickListener(null);
    view7f08013b = null;
    view7f08014c.setOnClickListener(null);
    view7f08014c = null;
    view7f08031e.setOnClickListener(null);
    view7f08031e = null;
  }
}
