/*
 * ButterKnife binding for TripPlanListActivity: the constructor looks up each annotated view by id
 * and stores it in the activity, and it wires the back button to onViewClicked. unbind reverses
 * this by nulling every field and removing the click listener. It throws if it is called a second
 * time.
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

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.R;

public class TripPlanListActivity_ViewBinding implements Unbinder {
  private TripPlanListActivity target;

  /**
   * The back button is kept here so unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view7f080170;

  @UiThread
  public TripPlanListActivity_ViewBinding(TripPlanListActivity target) {
    // The activity's decor view is the search root, so the views must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripPlanListActivity_ViewBinding(final TripPlanListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field and method, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tabsSelectTime = Utils.findRequiredViewAsType(source, R.id.tabs_select_time, "field 'tabsSelectTime'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripPlanListActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tabsSelectTime = null;
    target.recyclerView = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
