/*
 * Ties LoginWechatActivity's layout views to its fields and its clicks to its onClick method. The
 * one-argument constructor searches from the window's decor view, and the two-argument constructor
 * does the lookups. A view id missing from the layout, or a view of the wrong type, stops binding
 * with an exception. Three views get debounced click listeners, and each of those views is also
 * kept in its own field. unbind uses those fields to detach the listeners after nulling every
 * bound field, and it may run only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class LoginWechatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginWechatActivity target;

  private View view7f0800b6;

  private View view7f08008f;

  private View view7f080204;

  @UiThread
  public LoginWechatActivity_ViewBinding(LoginWechatActivity target) {
    // Views are only found if the activity's content layout is already set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWechatActivity_ViewBinding(final LoginWechatActivity target, View source) {
    this.target = target;

    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    // One lookup fills llActionLoginWx and receives the listener. The same View is also saved in
    // view7f0800b6 so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.ll_action_login_wx, "field 'llActionLoginWx' and method 'onClick'");
    target.llActionLoginWx = Utils.castView(view, R.id.ll_action_login_wx, "field 'llActionLoginWx'", LinearLayout.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick with the clicked view, so the activity tells
        // the clicks apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_phone, "field 'ivActionPhone' and method 'onClick'");
    target.ivActionPhone = Utils.castView(view, R.id.iv_action_phone, "field 'ivActionPhone'", ImageView.class);
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_pact, "field 'tvPact' and method 'onClick'");
    target.tvPact = Utils.castView(view, R.id.tv_pact, "field 'tvPact'", TextView.class);
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWechatActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.tvBaseRightIv = null;
    target.tops = null;
    target.llActionLoginWx = null;
    target.ivActionPhone = null;
    target.checkbox = null;
    target.tvPact = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
  }
}
