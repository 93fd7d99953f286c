/*
 * Finds the withdraw activity's views and assigns them to its fields. Clicks on back, the right
 * title text, both account rows and submit are routed to onViewClicked through debounced
 * listeners. unbind clears the activity's fields, then removes those five listeners using the view
 * references this class keeps, and throws if it is called twice.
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

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * These five fields keep the clickable views, so their listeners can still be removed after
   * unbind has nulled the activity's fields.
   */
  private View view7f080170;

  private View view7f0802d1;

  private View view7f08021f;

  private View view7f080221;

  private View view7f080085;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this description naming the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // Debouncing keeps a fast double tap on back from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and typed, without listeners, so nothing needs detaching for
    // them in unbind.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onViewClicked'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    view7f0802d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.ivWIcon = Utils.findRequiredViewAsType(source, R.id.iv_w_icon, "field 'ivWIcon'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // Both account rows share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    view7f08021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nocard, "field 'rlNocard' and method 'onViewClicked'");
    target.rlNocard = Utils.castView(view, R.id.rl_nocard, "field 'rlNocard'", RelativeLayout.class);
    view7f080221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", LinearLayout.class);
    target.etAmt = Utils.findRequiredViewAsType(source, R.id.et_amt, "field 'etAmt'", EditText.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tmp3 = Utils.findRequiredViewAsType(source, R.id.tmp_3, "field 'tmp3'", LinearLayout.class);
    // Debouncing on submit keeps a quick double tap from sending the withdrawal twice through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, including those that had no listener.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivWIcon = null;
    target.tvBank = null;
    target.tvName = null;
    target.tvCard = null;
    target.rlCard = null;
    target.rlNocard = null;
    target.tmp2 = null;
    target.etAmt = null;
    target.tvMax = null;
    target.tvTime = null;
    target.tmp3 = null;
    target.btnSubmit = null;

    // Listeners are removed last, from the retained views, so the handlers no longer hold the
    // activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f0802d1.setOnClickListener(null);
    view7f0802d1 = null;
    view7f08021f.setOnClickListener(null);
    view7f08021f = null;
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
  }
}
