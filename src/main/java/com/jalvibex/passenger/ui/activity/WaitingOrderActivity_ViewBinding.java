/*
 * Wires WaitingOrderActivity's layout views and click handling through the ButterKnife library. A
 * constructor looks up each required view by resource ID in a source view and stores it into the
 * activity's fields. Five of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked handler. The class keeps its own references to those five views
 * so that unbind can later detach the listeners. unbind clears both the activity fields and those
 * references, and may be called only once.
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

public class WaitingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which also serves as the marker that
   * bindings were already cleared.
   */
  private WaitingOrderActivity target;

  /**
   * This and the four fields below keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View llBackView;

  private View tvBaseRightIvView;

  private View tvThankfeeView;

  private View llUnfoldView;

  /**
   * Holds the view with ID tv_thankfee_, the second thank-fee view, separate from tvThankfeeView.
   */
  private View tvThankfee2View;

  public WaitingOrderActivity_ViewBinding(WaitingOrderActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public WaitingOrderActivity_ViewBinding(final WaitingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.llActMain = Utils.findRequiredViewAsType(source, R.id.act_main, "field 'llActMain'", LinearLayout.class);
    // Fetched as a plain View first and cast afterwards because the untyped reference is needed to
    // attach the listener and to save it for unbind; the description string names the field and
    // method in any lookup error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click arriving before the previous click's re-enable
    // message has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this same method with the clicked view, so the activity must
        // tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv' and method 'onViewClicked'");
    target.tvBaseRightIv = Utils.castView(view, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    tvBaseRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only need the typed lookup, which finds and casts in one
    // call.
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvCarEnd = Utils.findRequiredViewAsType(source, R.id.tv_car_end, "field 'tvCarEnd'", TextView.class);
    target.ivCaidan = Utils.findRequiredViewAsType(source, R.id.iv_caidan, "field 'ivCaidan'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tvSetoutTime = Utils.findRequiredViewAsType(source, R.id.tv_setout_time, "field 'tvSetoutTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_thankfee, "field 'tvThankfee' and method 'onViewClicked'");
    target.tvThankfee = Utils.castView(view, R.id.tv_thankfee, "field 'tvThankfee'", TextView.class);
    tvThankfeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unfold, "field 'llUnfold' and method 'onViewClicked'");
    target.llUnfold = Utils.castView(view, R.id.ll_unfold, "field 'llUnfold'", LinearLayout.class);
    llUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.tvCloseAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_close_address_start, "field 'tvCloseAddressStart'", TextView.class);
    target.tvCloseAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_close_address_end, "field 'tvCloseAddressEnd'", TextView.class);
    // Bound exactly like tv_thankfee, sharing the same click handler.
    view = Utils.findRequiredView(source, R.id.tv_thankfee_, "field 'tvThankfee_' and method 'onViewClicked'");
    target.tvThankfee_ = Utils.castView(view, R.id.tv_thankfee_, "field 'tvThankfee_'", TextView.class);
    tvThankfee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitingOrderActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after teardown; each field
    // set in the constructor is cleared here.
    target.llActMain = null;
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tops = null;
    target.tvCarEnd = null;
    target.ivCaidan = null;
    target.iv_status = null;
    target.tvSetoutTime = null;
    target.tvThankfee = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvDes = null;
    target.llUnfold = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llOpen = null;
    target.tvCloseAddressStart = null;
    target.tvCloseAddressEnd = null;
    target.tvThankfee_ = null;
    target.llClose = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it; all five references are non-null here because the constructor sets each one.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightIvView.setOnClickListener(null);
    tvBaseRightIvView = null;
    tvThankfeeView.setOnClickListener(null);
    tvThankfeeView = null;
    llUnfoldView.setOnClickListener(null);
    llUnfoldView = null;
    tvThankfee2View.setOnClickListener(null);
    tvThankfee2View = null;
  }
}
