/*
 * Binds LoginActivity's views from the window and wires six of them, llBack, btnVcode, ivClearMob,
 * ivClearVcode, btnLogin and tv_pact, to one debounced onViewClicked(View) handler. Each clickable
 * view is also kept in a private field, so unbind can remove its listener after nulling the
 * activity's fields. unbind works once and throws on a second call.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080170;

  private View view7f08002e;

  private View view7f080097;

  private View view7f080098;

  private View view7f08002a;

  private View view7f080204;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast to the field's type, kept, and then given a
    // listener; a missing id or a wrong type throws during binding.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vcode, "field 'btnVcode' and method 'onViewClicked'");
    // btnVcode is bound as a TextView, so any TextView subclass in the layout satisfies it.
    target.btnVcode = Utils.castView(view, R.id.btn_vcode, "field 'btnVcode'", TextView.class);
    view7f08002e = view;
    // Every listener calls the same onViewClicked(View), so the activity must branch on the view
    // it gets. Debouncing drops a click that arrives before the previous click's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_vcode, "field 'ivClearVcode' and method 'onViewClicked'");
    target.ivClearVcode = Utils.castView(view, R.id.iv_clear_vcode, "field 'ivClearVcode'", ImageView.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f08002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tmp3 and tmp5 are bound as plain View with no cast, so any view type satisfies them, while
    // tmp2 and tmp4 must be LinearLayout.
    target.tmp2 = Utils.findRequiredViewAsType(source, R.id.tmp_2, "field 'tmp2'", LinearLayout.class);
    target.tmp3 = Utils.findRequiredView(source, R.id.tmp_3, "field 'tmp3'");
    target.tmp4 = Utils.findRequiredViewAsType(source, R.id.tmp_4, "field 'tmp4'", LinearLayout.class);
    target.tmp5 = Utils.findRequiredView(source, R.id.tmp_5, "field 'tmp5'");
    // This class attaches no listeners to the two EditText fields.
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.etMob = Utils.findRequiredViewAsType(source, R.id.et_mob, "field 'etMob'", EditText.class);
    // The last clickable view; the field name tv_pact keeps its underscore, matching the name in
    // the message string.
    view = Utils.findRequiredView(source, R.id.tv_pact, "field 'tv_pact' and method 'onViewClicked'");
    target.tv_pact = Utils.castView(view, R.id.tv_pact, "field 'tv_pact'", TextView.class);
    view7f080204 = view;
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
    LoginActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen bound fields so the views can be collected while the activity instance
    // lives on.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.btnVcode = null;
    target.ivClearMob = null;
    target.ivClearVcode = null;
    target.btnLogin = null;
    target.tmp2 = null;
    target.tmp3 = null;
    target.tmp4 = null;
    target.tmp5 = null;
    target.etVcode = null;
    target.etMob = null;
    target.tv_pact = null;

    // Listeners are removed through the kept views, since the activity's fields are now null.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f08002e.setOnClickListener(null);
    view7f08002e = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f08002a.setOnClickListener(null);
    view7f08002a = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}
