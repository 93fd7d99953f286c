/*
 * Binds CarColorActivity's views. The one-argument constructor uses the decor view as root. The
 * two-argument constructor finds the header views and the ten rows tmp_1 to tmp_10 under that
 * root, stores each in its field, and makes ll_back call onViewClicked. Only ll_back gets a
 * listener here, so the rows do not reach doSetColor through this class. unbind clears every field
 * and the back listener, and it throws if called twice.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class CarColorActivity_ViewBinding implements Unbinder {
  private CarColorActivity target;

  /**
   * Keeps the ll_back view so unbind can remove the one listener this class attaches.
   */
  private View view7f080170;

  @UiThread
  public CarColorActivity_ViewBinding(CarColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarColorActivity_ViewBinding(final CarColorActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if ll_back is missing from the inflated layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // Rapid repeat taps are filtered before onViewClicked runs, so the cancel result is set once
    // per accepted tap.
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
    // All ten rows must exist in the layout as LinearLayout; a missing id or a different class
    // throws during construction.
    target.tmp1 = Utils.findRequiredViewAsType(source, R.id.tmp_1, "field 'tmp1'", LinearLayout.class);
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", LinearLayout.class);
    target.tmp3 = Utils.findRequiredViewAsType(source, R.id.tmp_3, "field 'tmp3'", LinearLayout.class);
    target.tmp4 = Utils.findRequiredViewAsType(source, R.id.tmp_4, "field 'tmp4'", LinearLayout.class);
    target.tmp5 = Utils.findRequiredViewAsType(source, R.id.tmp_5, "field 'tmp5'", LinearLayout.class);
    target.tmp6 = Utils.findRequiredViewAsType(source, R.id.tmp_6, "field 'tmp6'", LinearLayout.class);
    target.tmp7 = Utils.findRequiredViewAsType(source, R.id.tmp_7, "field 'tmp7'", LinearLayout.class);
    target.tmp8 = Utils.findRequiredViewAsType(source, R.id.tmp_8, "field 'tmp8'", LinearLayout.class);
    target.tmp9 = Utils.findRequiredViewAsType(source, R.id.tmp_9, "field 'tmp9'", LinearLayout.class);
    target.tmp10 = Utils.findRequiredViewAsType(source, R.id.tmp_10, "field 'tmp10'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarColorActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    // Clearing the row fields releases the views; this does not change any click handling the rows
    // may have.
    target.tmp1 = null;
    target.tmp2 = null;
    target.tmp3 = null;
    target.tmp4 = null;
    target.tmp5 = null;
    target.tmp6 = null;
    target.tmp7 = null;
    target.tmp8 = null;
    target.tmp9 = null;
    target.tmp10 = null;

    // Removing the listener drops its captured reference to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
