/*
 * Binds the no-driver fragment's views: a text view, an add button, two layouts and the refresh
 * layout. Clicks on the add button are routed to onViewClicked. The button is also kept in this
 * binding, so that unbind can detach its listener after clearing the fragment's fields.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class IsNoDriverFragment_ViewBinding implements Unbinder {
  private IsNoDriverFragment target;

  /**
   * Used only in unbind, to remove the add button's listener once the fragment's own field is
   * already null.
   */
  private View view7f080070;

  @UiThread
  public IsNoDriverFragment_ViewBinding(final IsNoDriverFragment target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The view is fetched untyped first, so the same view can both be cast into btAdd and be given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view7f080070 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after the previous
    // one, so rapid taps do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llPingan = Utils.findRequiredViewAsType(source, R.id.ll_pingan, "field 'llPingan'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IsNoDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.btAdd = null;
    target.llPingan = null;
    target.llDriver = null;
    target.refreshLayout = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // fragment reachable.
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
