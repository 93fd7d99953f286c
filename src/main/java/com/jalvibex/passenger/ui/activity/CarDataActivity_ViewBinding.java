/*
 * Binds CarDataActivity's views. The one-argument constructor uses the window's decor view as
 * root. The two-argument constructor finds the header views, two pinned-header lists, the right
 * menu, the drawer and the side index bar under that root, stores each in the matching activity
 * field, and makes ll_back call onViewClicked. unbind nulls all these fields and detaches the back
 * listener, and it throws if called a second time.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braritix.msrlib.view.indexbar.WaveSideBarView;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.widget.pinnedheader.PinnedHeaderRecyclerView;

public class CarDataActivity_ViewBinding implements Unbinder {
  private CarDataActivity target;

  /**
   * Keeps the ll_back view so unbind can detach its listener.
   */
  private View view7f080170;

  @UiThread
  public CarDataActivity_ViewBinding(CarDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDataActivity_ViewBinding(final CarDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if ll_back is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    // rv_brand and rv_corp must both be PinnedHeaderRecyclerView in the layout; any other class
    // makes findRequiredViewAsType throw.
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", PinnedHeaderRecyclerView.class);
    target.rvCorp = Utils.findRequiredViewAsType(source, R.id.rv_corp, "field 'rvCorp'", PinnedHeaderRecyclerView.class);
    target.llRightMenu = Utils.findRequiredViewAsType(source, R.id.ll_right_menu, "field 'llRightMenu'", LinearLayout.class);
    // The field is named drawer, but the layout id it comes from is dl_main.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'drawer'", DrawerLayout.class);
    target.mWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.main_side_bar, "field 'mWaveSideBarView'", WaveSideBarView.class);
  }

  @Override
  public void unbind() {
    CarDataActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.rvBrand = null;
    target.rvCorp = null;
    target.llRightMenu = null;
    target.drawer = null;
    target.mWaveSideBarView = null;

    // Removing the listener releases the reference it holds to the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
