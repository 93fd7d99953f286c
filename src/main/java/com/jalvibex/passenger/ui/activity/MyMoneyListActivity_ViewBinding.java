/*
 * Ties MyMoneyListActivity's title bar, list and refresh layout to its fields. The back view's
 * clicks go to onViewClicked. All lookups are required, so a missing or mistyped view fails the
 * constructor. unbind nulls the seven fields, detaches the single listener and refuses a second
 * call with IllegalStateException.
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

public class MyMoneyListActivity_ViewBinding implements Unbinder {
  private MyMoneyListActivity target;

  /**
   * Holds the back view separately from llBack so unbind can remove its listener.
   */
  private View view7f080170;

  @UiThread
  public MyMoneyListActivity_ViewBinding(MyMoneyListActivity target) {
    // Views are searched under the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyListActivity_ViewBinding(final MyMoneyListActivity target, View source) {
    this.target = target;

    View view;
    // The same view fills llBack, receives a debounced listener and is saved in view7f080170.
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
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound by type SmartRefreshLayout, so a view of another type under that
    // id throws here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyListActivity target = this.target;
    // A null target means unbind already ran, and running it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference from the view back to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
