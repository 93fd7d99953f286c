/*
 * Binds the views of a waiting-driver screen layout to fields of WaitingDriverActivity and routes
 * clicks on the back button, the right title icon and the unfold row to its onViewClicked method.
 * The constructor looks up every view once, and unbind later nulls those fields and detaches the
 * listeners. The held target doubles as a once-only guard, so unbind may run only once per
 * binding.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the target and the three clickable views only so that unbind can reach them after the
 * activity's own fields are cleared.
 */
public class WaitingDriverActivity_ViewBinding implements Unbinder {
  private WaitingDriverActivity target;

  private View llBackView;

  private View tvBaseRightIvView;

  private View llUnfoldView;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the activity's whole view tree.
   */
  public WaitingDriverActivity_ViewBinding(WaitingDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitingDriverActivity_ViewBinding(final WaitingDriverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and puts
    // the quoted field name in the message, so a layout change fails here rather than later with a
    // null.
    target.llActMain = Utils.findRequiredViewAsType(source, R.id.act_main, "field 'llActMain'", LinearLayout.class);
    View view;
    // A clickable view is found first as a plain View, then cast, so the same reference can be
    // kept for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv' and method 'onViewClicked'");
    target.tvBaseRightIv = Utils.castView(view, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    tvBaseRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvSetoutTime = Utils.findRequiredViewAsType(source, R.id.tv_setout_time, "field 'tvSetoutTime'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
    target.llUnfold = Utils.castView(view, R.id.ll_unfold, "field 'llUnfold'", LinearLayout.class);
    llUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.tvCloseAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_close_address_start, "field 'tvCloseAddressStart'", TextView.class);
    target.tvCloseAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_close_address_end, "field 'tvCloseAddressEnd'", TextView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.llopenPopu = Utils.findRequiredViewAsType(source, R.id.ll_open_popu, "field 'llopenPopu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitingDriverActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, which exposes a doubled
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeat call hits the check above even if the rest of this
    // method fails.
    this.target = null;

    // Nulling the fields stops the activity from holding views after teardown.
    target.llActMain = null;
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tops = null;
    target.tvSetoutTime = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvDes = null;
    target.llUnfold = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llOpen = null;
    target.tvCloseAddressStart = null;
    target.tvCloseAddressEnd = null;
    target.llClose = null;
    target.iv_status = null;
    target.tv_invite = null;
    target.llopenPopu = null;

    // The listeners hold the target, so removing them breaks that link from views that may still
    // be referenced elsewhere.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightIvView.setOnClickListener(null);
    tvBaseRightIvView = null;
    llUnfoldView.setOnClickListener(null);
    llUnfoldView = null;
  }
}
