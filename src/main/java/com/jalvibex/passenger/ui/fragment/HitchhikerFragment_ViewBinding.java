/*
 * Connects a HitchhikerFragment to its inflated layout with ButterKnife. The constructor looks up
 * each required view by id and casts it into the matching fragment field. For five of those views
 * it also installs a debouncing click listener that forwards to the fragment's onViewClicked. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind must run exactly once, after construction. It nulls the fragment's view fields and
 * removes the listeners, so the fragment no longer references the torn-down hierarchy.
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

public class HitchhikerFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as released, and
   * unbind checks it to refuse a second call.
   */
  private HitchhikerFragment target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners, because the fragment's own fields for them are nulled first.
   */
  private View carStartView;

  private View carEndView;

  private View call110View;

  private View crossCityView;

  private View innerView;

  @UiThread
  public HitchhikerFragment_ViewBinding(final HitchhikerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string is
    // used in that error. The view is fetched once as a plain View so it can be cast into the
    // field and also have its listener set.
    view = Utils.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart' and method 'onViewClicked'");
    target.tvCarStart = Utils.castView(view, R.id.tv_car_start, "field 'tvCarStart'", TextView.class);
    carStartView = view;
    // The debouncing listener suppresses repeated clicks in quick succession. All five listeners
    // call the same onViewClicked, so the passed view is the only thing that tells the sources
    // apart.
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
    // Views without click handlers use findRequiredViewAsType, which finds and casts in one step
    // because no listener needs the raw view.
    target.historyLine = Utils.findRequiredViewAsType(source, R.id.history_line, "field 'historyLine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tocall_110, "field 'call110' and method 'onViewClicked'");
    target.call110 = Utils.castView(view, R.id.tocall_110, "field 'call110'", LinearLayout.class);
    call110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecenttrip = Utils.findRequiredViewAsType(source, R.id.ll_recenttrip, "field 'llRecenttrip'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cast fails if the layout declares a class other than CustomGridView at this id.
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_cross_city, "field 'llCrossCity' and method 'onViewClicked'");
    target.llCrossCity = Utils.castView(view, R.id.ll_cross_city, "field 'llCrossCity'", LinearLayout.class);
    crossCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyCity = Utils.findRequiredViewAsType(source, R.id.history_city, "field 'historyCity'", RecyclerView.class);
    target.llHistoryCity = Utils.findRequiredViewAsType(source, R.id.ll_history_city, "field 'llHistoryCity'", LinearLayout.class);
    target.gvHostCrossCity = Utils.findRequiredViewAsType(source, R.id.gv_host_cross_city, "field 'gvHostCrossCity'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_inner, "field 'llInner' and method 'onViewClicked'");
    target.llInner = Utils.castView(view, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
    innerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gvHostCity = Utils.findRequiredViewAsType(source, R.id.gv_host_city, "field 'gvHostCity'", CustomGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitchhikerFragment target = this.target;
    // A second unbind throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding counts as released from this
    // point on.
    this.target = null;

    // Nulling the fragment's references lets the view hierarchy be collected while the fragment
    // instance lives on.
    target.tvCarStart = null;
    target.tvCarEnd = null;
    target.historyLine = null;
    target.call110 = null;
    target.llRecenttrip = null;
    target.recyclerView = null;
    target.gvGrid = null;
    target.llCrossCity = null;
    target.historyCity = null;
    target.llHistoryCity = null;
    target.gvHostCrossCity = null;
    target.llInner = null;
    target.gvHostCity = null;
    target.scrollView = null;
    target.refreshLayout = null;

    // Listeners are removed too, because each anonymous listener captures the fragment and would
    // keep it reachable from the views.
    carStartView.setOnClickListener(null);
    carStartView = null;
    carEndView.setOnClickListener(null);
    carEndView = null;
    call110View.setOnClickListener(null);
    call110View = null;
    crossCityView.setOnClickListener(null);
    crossCityView = null;
    innerView.setOnClickListener(null);
    innerView = null;
  }
}
