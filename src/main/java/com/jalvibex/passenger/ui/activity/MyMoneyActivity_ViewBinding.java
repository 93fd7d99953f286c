/*
 * Connects the money screen's layout views to its fields and click handling, and undoes that on
 * unbind. The constructor looks up each view by id and casts it to the field's type. For the four
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked switch, and it keeps those views in fields so unbind can detach them. unbind
 * clears the activity's fields and those listeners, and it may run only once.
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

public class MyMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to mark bindings as already cleared.
   */
  private MyMoneyActivity target;

  private View llBackView;

  private View tvBaseRightView;

  private View toWithdrawView;

  private View tvHistoryView;

  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    // The one-argument form searches the whole window through its decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout lacking any
    // bound id fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap fires onViewClicked once, for example opening the withdraw screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use the combined find-and-cast helper and are not stored here.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    tvBaseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tmp1 = Utils.findRequiredViewAsType(source, R.id.tmp_1, "field 'tmp1'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toWithdraw, "field 'toWithdraw' and method 'onViewClicked'");
    target.toWithdraw = Utils.castView(view, R.id.toWithdraw, "field 'toWithdraw'", TextView.class);
    toWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAmt = Utils.findRequiredViewAsType(source, R.id.rv_amt, "field 'rvAmt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_tixian_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tmp1 = null;
    target.tvAmt = null;
    target.tmp2 = null;
    target.toWithdraw = null;
    target.rvAmt = null;
    target.tvHistory = null;

    // The listeners are removed through the saved views because the activity fields were nulled
    // above; this drops each listener's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    toWithdrawView.setOnClickListener(null);
    toWithdrawView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
