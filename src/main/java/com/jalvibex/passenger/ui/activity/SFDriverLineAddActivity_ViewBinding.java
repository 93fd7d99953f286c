/*
 * Butter Knife binding for the add-route screen. It looks up the views named by the activity's
 * fields and casts them to their types. Taps on the back bar, both address rows and the add button
 * all go to the single onViewClicked handler, which tells them apart by view id. unbind reverses
 * this, clearing the fields and listeners, and can run only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class SFDriverLineAddActivity_ViewBinding implements Unbinder {
  private SFDriverLineAddActivity target;

  private View llBackView;

  private View tvCarStartView;

  private View tvCarEndView;

  private View btAddView;

  public SFDriverLineAddActivity_ViewBinding(SFDriverLineAddActivity target) {
    // With only the activity given, views are looked up from its window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SFDriverLineAddActivity_ViewBinding(final SFDriverLineAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and header views have no click handler, so each is found and cast in one step.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart' and method 'onViewClicked'");
    target.tvCarStart = Utils.castView(view, R.id.tv_car_start, "field 'tvCarStart'", TextView.class);
    tvCarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_end, "field 'tvCarEnd' and method 'onViewClicked'");
    target.tvCarEnd = Utils.castView(view, R.id.tv_car_end, "field 'tvCarEnd'", TextView.class);
    tvCarEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SFDriverLineAddActivity target = this.target;
    // The target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvCarStart = null;
    target.tvCarEnd = null;
    target.btAdd = null;

    // Listeners are also removed from the stored views, so those views no longer reference the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCarStartView.setOnClickListener(null);
    tvCarStartView = null;
    tvCarEndView.setOnClickListener(null);
    tvCarEndView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
