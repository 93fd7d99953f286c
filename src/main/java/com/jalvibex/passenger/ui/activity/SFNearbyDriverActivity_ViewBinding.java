/*
 * Binds SFNearbyDriverActivity's root layout, title bar pieces, RecyclerView and
 * SmartRefreshLayout with Butter Knife. Taps on the back row and on the right-hand title text both
 * reach the activity's onClick with the tapped view. unbind clears every field and both listeners,
 * and a second unbind throws.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SFNearbyDriverActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a repeat call.
   */
  private SFNearbyDriverActivity target;

  /**
   * Back row, kept only so unbind can detach its listener.
   */
  private View view7f080170;

  /**
   * Right-hand title text, kept for the same reason.
   */
  private View view7f0801c2;

  @UiThread
  public SFNearbyDriverActivity_ViewBinding(SFNearbyDriverActivity target) {
    // Resolves ids anywhere in the window, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFNearbyDriverActivity_ViewBinding(final SFNearbyDriverActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: an absent id throws IllegalStateException naming the field,
    // and a view of another class fails the type check.
    target.actMain = Utils.findRequiredViewAsType(source, R.id.act_main, "field 'actMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The right-hand text is both a bound field and a click source, so onClick receives it as well
    // as ll_back and must tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.tv_base_right, "field 'tvBaseRight' and method 'onClick'");
    target.tvBaseRight = Utils.castView(view, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    view7f0801c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SFNearbyDriverActivity target = this.target;
    // A repeat call finds target null and throws, instead of failing on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.actMain = null;
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.tvBaseRightIv = null;
    target.tops = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing the listeners frees the anonymous listeners that hold target.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f0801c2.setOnClickListener(null);
    view7f0801c2 = null;
  }
}
