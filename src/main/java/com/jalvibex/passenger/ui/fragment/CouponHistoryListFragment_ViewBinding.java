/*
 * Binds the coupon history fragment's views. The constructor finds the refresh layout and recycler
 * view inside the given root view and stores them in the fragment's fields, and unbind clears
 * those fields one time only.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class CouponHistoryListFragment_ViewBinding implements Unbinder {
  private CouponHistoryListFragment target;

  @UiThread
  public CouponHistoryListFragment_ViewBinding(CouponHistoryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHistoryListFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw, rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
