/*
 * Binds the UU main fragment's send and take panels. The constructor assigns every view field and
 * gives eight of the views debouncing click listeners, all of which call the fragment's single
 * onClick with the tapped view. That method must therefore tell the views apart itself. Each
 * clickable view is also kept here, so unbind can detach the listeners after nulling the
 * fragment's fields.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class UUMainFragment_ViewBinding implements Unbinder {
  private UUMainFragment target;

  /**
   * Each of these eight fields keeps one clickable view, matching the eight listeners set in the
   * constructor and removed in unbind.
   */
  private View view7f0801d3;

  private View view7f0801d4;

  private View view7f08020f;

  private View view7f08021c;

  private View view7f0801d5;

  private View view7f0801d6;

  private View view7f0800e4;

  private View view7f0800df;

  @UiThread
  public UUMainFragment_ViewBinding(final UUMainFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable lookup: findRequiredView returns an untyped view,
    // which is cast into the fragment field and then given its listener.
    View view;
    // Views without a click handler are looked up and cast in one step.
    target.tvSentStart = Utils.findRequiredViewAsType(source, R.id.tv_sent_start, "field 'tvSentStart'", TextView.class);
    target.radiagrop = Utils.findRequiredViewAsType(source, R.id.radiagrop, "field 'radiagrop'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_common_sent_end, "field 'tvCommonSentEnd' and method 'onClick'");
    target.tvCommonSentEnd = Utils.castView(view, R.id.tv_common_sent_end, "field 'tvCommonSentEnd'", TextView.class);
    view7f0801d3 = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; for example, a tap on tv_common_sent_end reaches onClick with
        // that TextView.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_sent_start, "field 'tvCommonSentStart' and method 'onClick'");
    target.tvCommonSentStart = Utils.castView(view, R.id.tv_common_sent_start, "field 'tvCommonSentStart'", TextView.class);
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_end, "field 'tvSendEnd' and method 'onClick'");
    target.tvSendEnd = Utils.castView(view, R.id.tv_send_end, "field 'tvSendEnd'", TextView.class);
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTakeEnd, like tvSentStart, is bound with no listener, so taps on it reach no handler from
    // this class.
    target.llMainSend = Utils.findRequiredViewAsType(source, R.id.ll_main_send, "field 'llMainSend'", LinearLayout.class);
    target.tvTakeEnd = Utils.findRequiredViewAsType(source, R.id.tv_take_end, "field 'tvTakeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_start, "field 'tvTakeStart' and method 'onClick'");
    target.tvTakeStart = Utils.castView(view, R.id.tv_take_start, "field 'tvTakeStart'", TextView.class);
    view7f08021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_take_end, "field 'tvCommonTakeEnd' and method 'onClick'");
    target.tvCommonTakeEnd = Utils.castView(view, R.id.tv_common_take_end, "field 'tvCommonTakeEnd'", TextView.class);
    view7f0801d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_take_start, "field 'tvCommonTakeStart' and method 'onClick'");
    target.tvCommonTakeStart = Utils.castView(view, R.id.tv_common_take_start, "field 'tvCommonTakeStart'", TextView.class);
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its two buttons get no listener here, so reacting to a checked change is
    // up to the fragment's own code.
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", RadioButton.class);
    target.btnTake = Utils.findRequiredViewAsType(source, R.id.btn_take, "field 'btnTake'", RadioButton.class);
    target.llMainTake = Utils.findRequiredViewAsType(source, R.id.ll_main_take, "field 'llMainTake'", LinearLayout.class);
    // Only the references are assigned; no adapter or refresh callback is set in this class.
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Whole layouts are made clickable here, so a tap anywhere inside them reaches onClick unless
    // a child handles it first.
    view = Utils.findRequiredView(source, R.id.ll_taker_end, "field 'llTakerEnd' and method 'onClick'");
    target.llTakerEnd = Utils.castView(view, R.id.ll_taker_end, "field 'llTakerEnd'", LinearLayout.class);
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_stat, "field 'llSendStat' and method 'onClick'");
    target.llSendStat = Utils.castView(view, R.id.ll_send_stat, "field 'llSendStat'", LinearLayout.class);
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If an id is missing from the layout, the constructor throws at that lookup, and the fields
    // after it stay unassigned.
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it means a second unbind throws IllegalStateException,
    // rather than nulling the fields again.
    UUMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty view fields are nulled, so the fragment stops referencing the inflated views.
    target.tvSentStart = null;
    target.radiagrop = null;
    target.tvCommonSentEnd = null;
    target.tvCommonSentStart = null;
    target.tvSendEnd = null;
    target.llMainSend = null;
    target.tvTakeEnd = null;
    target.tvTakeStart = null;
    target.tvCommonTakeEnd = null;
    target.tvCommonTakeStart = null;
    target.btnSend = null;
    target.btnTake = null;
    target.llMainTake = null;
    target.recyclerViewOrder = null;
    target.refreshLayout = null;
    target.tvPending = null;
    target.scrollView = null;
    target.llTakerEnd = null;
    target.llSendStat = null;
    target.rlOne = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null at this point; each stored view is dropped once its listener is off.
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
    view7f08021c.setOnClickListener(null);
    view7f08021c = null;
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
