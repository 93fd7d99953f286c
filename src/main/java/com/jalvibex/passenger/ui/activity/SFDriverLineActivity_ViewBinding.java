/*
 * Binds SFDriverLineActivity's view fields to views in a window with Butter Knife, and sends taps
 * on the back row and on the add button to the activity's onViewClicked with the tapped view. The
 * constructor looks up every view under the given root and attaches the two click listeners.
 * unbind reverses this: it clears the fields and the listeners, and it may run only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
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

public class SFDriverLineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private SFDriverLineActivity target;

  /**
   * The back row, kept only so unbind can clear its click listener.
   */
  private View view7f080170;

  /**
   * The add button, kept for the same reason.
   */
  private View view7f080070;

  @UiThread
  public SFDriverLineActivity_ViewBinding(SFDriverLineActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SFDriverLineActivity_ViewBinding(final SFDriverLineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts this field and
    // method description in the message, so a layout that lacks the view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // Both click sources call the same onViewClicked with the tapped view, so the activity must
    // branch on the view id; the debouncing listener keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup also checks the class, so a view of another widget type under the id throws
    // instead of being cast later.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view7f080070 = view;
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
    // Reads target once and nulls the field before anything else, so a second call throws rather
    // than writing into a released activity.
    SFDriverLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity holds no views after unbinding.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.btAdd = null;

    // Removing the listeners releases the anonymous listeners, each of which captures target.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
