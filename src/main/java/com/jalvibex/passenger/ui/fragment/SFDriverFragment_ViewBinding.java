/*
 * Connects an SFDriverFragment to its inflated layout with ButterKnife. The constructor finds each
 * required view by id and casts it into the fragment field. For five views it also installs a
 * debouncing click listener that forwards the clicked view to onViewClicked. Those five views are
 * kept here as well, so unbind can strip their listeners. unbind must run once after construction.
 * It nulls every bound field and listener, so the fragment stops referencing the old hierarchy.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.CustomGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SFDriverFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private SFDriverFragment target;

  /**
   * This and the next four fields hold the clickable views only so unbind can clear their
   * listeners after the fragment fields are nulled.
   */
  private View carStartView;

  private View carEndView;

  private View managementView;

  private View call110View;

  private View unfoldView;

  @UiThread
  public SFDriverFragment_ViewBinding(final SFDriverFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the description string if the id is missing. The raw view is kept so
    // it can be both cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart' and method 'onViewClicked'");
    target.tvCarStart = Utils.castView(view, R.id.tv_car_start, "field 'tvCarStart'", TextView.class);
    carStartView = view;
    // The debouncing listener swallows rapid repeat taps. Every clickable view routes to the same
    // onViewClicked, which receives the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_end, "field 'tvCarEnd' and method 'onViewClicked'");
    target.tvCarEnd = Utils.castView(view, R.id.tv_car_end, "field 'tvCarEnd'", TextView.class);
    carEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without handlers are found and cast in one step.
    target.historyLine = Utils.findRequiredViewAsType(source, R.id.history_line, "field 'historyLine'", RecyclerView.class);
    target.llRecenttrip = Utils.findRequiredViewAsType(source, R.id.ll_recenttrip, "field 'llRecenttrip'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRoute = Utils.findRequiredViewAsType(source, R.id.recyclerView_route, "field 'recyclerViewRoute'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_management, "field 'llManagement' and method 'onViewClicked'");
    target.llManagement = Utils.castView(view, R.id.ll_management, "field 'llManagement'", LinearLayout.class);
    managementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tocall_110, "field 'call110' and method 'onViewClicked'");
    target.call110 = Utils.castView(view, R.id.tocall_110, "field 'call110'", LinearLayout.class);
    call110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field keeps its underscore name; the description string uses it too, so it
    // shows in any missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_unfold, "field 'll_unfold' and method 'onViewClicked'");
    target.ll_unfold = Utils.castView(view, R.id.ll_unfold, "field 'll_unfold'", LinearLayout.class);
    unfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", CustomGridView.class);
    // A layout that declares another class at this id makes the cast fail.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFDriverFragment target = this.target;
    // A repeated unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the destroyed views be collected while the fragment survives.
    target.tvCarStart = null;
    target.tvCarEnd = null;
    target.historyLine = null;
    target.llRecenttrip = null;
    target.recyclerView = null;
    target.recyclerViewRoute = null;
    target.llManagement = null;
    target.refreshLayout = null;
    target.call110 = null;
    target.ll_unfold = null;
    target.gvGrid = null;
    target.iv_status = null;

    // Each anonymous listener captures the fragment, so it is detached to stop the views from
    // keeping the fragment reachable.
    carStartView.setOnClickListener(null);
    carStartView = null;
    carEndView.setOnClickListener(null);
    carEndView = null;
    managementView.setOnClickListener(null);
    managementView = null;
    call110View.setOnClickListener(null);
    call110View = null;
    unfoldView.setOnClickListener(null);
    unfoldView = null;
  }
}
