/*
 * Connects AuthInfoActivity's view fields to views in its layout and routes taps on the back
 * button and on the three audit rows to the activity's onViewClicked. The constructor looks up
 * every view at once, so the layout must already be in place. unbind reverses all of it exactly
 * once: it clears the activity's fields and detaches the four click listeners through the
 * references this class keeps. A second call throws.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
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

public class AuthInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private AuthInfoActivity target;

  /**
   * The four clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the activity's matching fields.
   */
  private View toInsAuditView;

  private View llBackView;

  private View toDvcAuditView;

  private View toIdcAuditView;

  @UiThread
  public AuthInfoActivity_ViewBinding(AuthInfoActivity target) {
    // Using the window's decor view as the root means lookups search the whole window. Any id
    // missing from the current layout makes construction fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthInfoActivity_ViewBinding(final AuthInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tmp1 = Utils.findRequiredViewAsType(source, R.id.tmp_1, "field 'tmp1'", TextView.class);
    target.tvIdcState = Utils.findRequiredViewAsType(source, R.id.tv_idc_state, "field 'tvIdcState'", TextView.class);
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", LinearLayout.class);
    // All three audit rows share one handler. The activity tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.toIdcAudit, "field 'toIdcAudit' and method 'onViewClicked'");
    target.toIdcAudit = Utils.castView(view, R.id.toIdcAudit, "field 'toIdcAudit'", RelativeLayout.class);
    toIdcAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tmp3 = Utils.findRequiredViewAsType(source, R.id.tmp_3, "field 'tmp3'", TextView.class);
    target.tvDvcState = Utils.findRequiredViewAsType(source, R.id.tv_dvc_state, "field 'tvDvcState'", TextView.class);
    target.tmp4 = Utils.findRequiredViewAsType(source, R.id.tmp_4, "field 'tmp4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toDvcAudit, "field 'toDvcAudit' and method 'onViewClicked'");
    target.toDvcAudit = Utils.castView(view, R.id.toDvcAudit, "field 'toDvcAudit'", RelativeLayout.class);
    toDvcAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tmp5 = Utils.findRequiredViewAsType(source, R.id.tmp_5, "field 'tmp5'", TextView.class);
    target.tvInsState = Utils.findRequiredViewAsType(source, R.id.tv_ins_state, "field 'tvInsState'", TextView.class);
    target.tmp6 = Utils.findRequiredViewAsType(source, R.id.tmp_6, "field 'tmp6'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toInsAudit, "field 'toInsAudit' and method 'onViewClicked'");
    target.toInsAudit = Utils.castView(view, R.id.toInsAudit, "field 'toInsAudit'", RelativeLayout.class);
    toInsAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlState is bound without a listener, so taps on it reach no handler here.
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoActivity target = this.target;
    // Reading and nulling target before anything else makes a repeated unbind fail fast instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tmp1 = null;
    target.tvIdcState = null;
    target.tmp2 = null;
    target.toIdcAudit = null;
    target.tmp3 = null;
    target.tvDvcState = null;
    target.tmp4 = null;
    target.toDvcAudit = null;
    target.tmp5 = null;
    target.tvInsState = null;
    target.tmp6 = null;
    target.toInsAudit = null;
    target.rlState = null;

    // Listeners are removed through the saved views, because the activity's fields were set to
    // null just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    toIdcAuditView.setOnClickListener(null);
    toIdcAuditView = null;
    toDvcAuditView.setOnClickListener(null);
    toDvcAuditView = null;
    toInsAuditView.setOnClickListener(null);
    toInsAuditView = null;
  }
}
