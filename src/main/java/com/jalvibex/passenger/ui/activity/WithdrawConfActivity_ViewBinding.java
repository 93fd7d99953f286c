/*
 * Connects WithdrawConfActivity's annotated fields to the views in its layout and sends clicks on
 * ll_back and doSubmit to onViewClicked. The constructor finds each required view in source and
 * casts it to the field's type. unbind later clears the fields and the two click listeners so the
 * activity and its views can be released.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class WithdrawConfActivity_ViewBinding implements Unbinder {
  private WithdrawConfActivity target;

  /**
   * view7f080170 and view7f0800da keep the two clickable views, so unbind can still remove their
   * listeners after the activity fields are nulled.
   */
  private View view7f080170;

  private View view7f0800da;

  public WithdrawConfActivity_ViewBinding(WithdrawConfActivity target) {
    // The window's decor view serves as the root for looking up every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawConfActivity_ViewBinding(final WithdrawConfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap on submit
    // leads to one onViewClicked call rather than two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.etAname = Utils.findRequiredViewAsType(source, R.id.et_aname, "field 'etAname'", EditText.class);
    target.etAkey = Utils.findRequiredViewAsType(source, R.id.et_akey, "field 'etAkey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doSubmit, "field 'doSubmit' and method 'onViewClicked'");
    target.doSubmit = Utils.castView(view, R.id.doSubmit, "field 'doSubmit'", Button.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawConfActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.etAname = null;
    target.etAkey = null;
    target.doSubmit = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
  }
}
