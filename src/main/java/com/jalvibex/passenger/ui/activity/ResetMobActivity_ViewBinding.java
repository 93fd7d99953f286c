/*
 * Looks up each required view of a ResetMobActivity in a root view, casts it and stores it in the
 * activity's fields. Clicks on the back area, both clear icons, the code button and the login
 * button all go to the activity's onViewClicked(View), which gets the clicked view so it can tell
 * them apart. Each click target is also kept in this binder's own fields, so unbind can detach its
 * listener after clearing the activity's fields. The binder works once: after unbind, a second
 * call is refused.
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

public class ResetMobActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a repeated call.
   */
  private ResetMobActivity target;

  /**
   * Each *ClickView field holds the view whose click listener this binder set, so unbind can still
   * remove it after the activity's matching field is nulled.
   */
  private View llBackClickView;

  private View clearMobClickView;

  private View clearVcodeClickView;

  private View vcodeClickView;

  private View loginClickView;

  @UiThread
  public ResetMobActivity_ViewBinding(ResetMobActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetMobActivity_ViewBinding(final ResetMobActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field and method in that error; castView then checks that the view has the expected
    // type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onViewClicked once.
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
    target.etMob = Utils.findRequiredViewAsType(source, R.id.et_mob, "field 'etMob'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    clearMobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_vcode, "field 'ivClearVcode' and method 'onViewClicked'");
    target.ivClearVcode = Utils.castView(view, R.id.iv_clear_vcode, "field 'ivClearVcode'", ImageView.class);
    clearVcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vcode, "field 'btnVcode' and method 'onViewClicked'");
    // btnVcode is declared as a TextView, so the cast accepts any TextView subclass that the
    // layout uses for this id.
    target.btnVcode = Utils.castView(view, R.id.btn_vcode, "field 'btnVcode'", TextView.class);
    vcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tmp4 = Utils.findRequiredViewAsType(source, R.id.tmp_4, "field 'tmp4'", LinearLayout.class);
    // tmp5 is bound as a plain View, so no type check is made.
    target.tmp5 = Utils.findRequiredView(source, R.id.tmp_5, "field 'tmp5'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetMobActivity target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.etMob = null;
    target.ivClearMob = null;
    target.etVcode = null;
    target.ivClearVcode = null;
    target.btnVcode = null;
    target.tmp4 = null;
    target.tmp5 = null;
    target.btnLogin = null;

    // Listeners are removed through the binder's own references, so the views no longer hold the
    // anonymous listeners that point back at the activity.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    clearMobClickView.setOnClickListener(null);
    clearMobClickView = null;
    clearVcodeClickView.setOnClickListener(null);
    clearVcodeClickView = null;
    vcodeClickView.setOnClickListener(null);
    vcodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
