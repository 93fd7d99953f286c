/*
 * Binds DriverRedListActivity's title bar, refresh layout and RecyclerView from the window's view
 * tree. Only the back container gets a click listener, and it calls the activity's no-argument
 * onViewClicked. unbind nulls the bound fields, detaches that listener and refuses a second call.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class DriverRedListActivity_ViewBinding implements Unbinder {
  private DriverRedListActivity target;

  /**
   * Holds the back view so unbind can remove its listener after the activity's fields are nulled.
   */
  private View view7f080170;

  @UiThread
  public DriverRedListActivity_ViewBinding(DriverRedListActivity target) {
    // Searches from the decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverRedListActivity_ViewBinding(final DriverRedListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ll_back is absent; castView throws if that view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because the back container is the only clickable view here.
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    // Only the reference to the SmartRefreshLayout is bound; no refresh listeners are attached
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRedListActivity target = this.target;
    // unbind runs once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.tvBaseRightIv = null;
    target.tops = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removes the listener so the view no longer holds a path back to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
