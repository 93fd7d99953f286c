/*
 * Connects SettingSOSActivity's fields to views in its layout and sends clicks on the back area
 * and the add button to onViewClicked. The one-argument constructor searches the window's decor
 * view; the two-argument one can search any root view. unbind clears every field and both click
 * listeners, and it may run only once, because a second call finds target already null and throws.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class SettingSOSActivity_ViewBinding implements Unbinder {
  private SettingSOSActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View llBackView;

  private View btAddView;

  @UiThread
  public SettingSOSActivity_ViewBinding(SettingSOSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSOSActivity_ViewBinding(final SettingSOSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the description string names the
    // field and the method in that failure message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // A debouncing listener drops rapid repeat taps instead of letting each one call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMob = Utils.findRequiredViewAsType(source, R.id.et_mob, "field 'etMob'", EditText.class);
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
  @CallSuper
  public void unbind() {
    SettingSOSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail fast at the check above.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.etName = null;
    target.etMob = null;
    target.btAdd = null;

    // Listeners are removed because the anonymous listener classes hold a reference to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btAddView.setOnClickListener(null);
    btAddView = null;
  }
}
