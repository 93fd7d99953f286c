/*
 * ButterKnife binding for CrossCityFragment. The constructor looks up each annotated view in the
 * inflated layout and assigns it to the fragment's fields. It attaches debounced click listeners
 * to the start, end and emergency-call views, all routed to onViewClicked. unbind reverses this
 * exactly once: it clears every field and listener, and a second call throws. The binding owns the
 * fragment reference until unbind, so it must be unbound when the view is destroyed.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.CustomGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CrossCityFragment_ViewBinding implements Unbinder {
  private CrossCityFragment target;

  /**
   * Kept only so unbind can detach the click listeners from the same views.
   */
  private View tvCarStartView;
  private View tvCarEndView;
  private View tocall110View;

  @UiThread
  public CrossCityFragment_ViewBinding(final CrossCityFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // findRequiredView throws when the id is missing from the layout; its description string is
    // used in that error. castView then checks the expected type.
    view = Utils.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart' and method 'onViewClicked'");
    target.tvCarStart = Utils.castView(view, R.id.tv_car_start, "field 'tvCarStart'", TextView.class);
    tvCarStartView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the next frame, so a fast
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views share this method, so onViewClicked must tell them apart by
        // the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_end, "field 'tvCarEnd' and method 'onViewClicked'");
    target.tvCarEnd = Utils.castView(view, R.id.tv_car_end, "field 'tvCarEnd'", TextView.class);
    tvCarEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ry_historyLine = Utils.findRequiredViewAsType(source, R.id.history_line, "field 'ry_historyLine'", RecyclerView.class);
    target.llRecenttrip = Utils.findRequiredViewAsType(source, R.id.ll_recenttrip, "field 'llRecenttrip'", LinearLayout.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ryHotline = Utils.findRequiredViewAsType(source, R.id.ry_hotline, "field 'ryHotline'", CustomGridView.class);
    target.llHotLine = Utils.findRequiredViewAsType(source, R.id.ll_hotsline, "field 'llHotLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tocall_110, "field 'tocall_110' and method 'onViewClicked'");
    target.tocall_110 = Utils.castView(view, R.id.tocall_110, "field 'tocall_110'", LinearLayout.class);
    tocall110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", CustomGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossCityFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvCarStart = null;
    target.tvCarEnd = null;
    target.ry_historyLine = null;
    target.llRecenttrip = null;
    target.recyclerViewOrder = null;
    target.scrollView = null;
    target.ryHotline = null;
    target.llHotLine = null;
    target.tocall_110 = null;
    target.tvPending = null;
    target.gvGrid = null;
    target.refreshLayout = null;

    // Listeners are removed before the views are released, so the views drop their references to
    // the fragment.
    tvCarStartView.setOnClickListener(null);
    tvCarStartView = null;
    tvCarEndView.setOnClickListener(null);
    tvCarEndView = null;
    tocall110View.setOnClickListener(null);
    tocall110View = null;
  }
}
