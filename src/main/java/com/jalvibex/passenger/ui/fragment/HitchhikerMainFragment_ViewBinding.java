/*
 * Binds the hitchhiker main fragment's views. It finds the ViewPager2 and the TabLayout inside the
 * root view, assigns them to the fragment, and nulls them again on unbind.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HitchhikerMainFragment_ViewBinding implements Unbinder {
  private HitchhikerMainFragment target;

  @UiThread
  public HitchhikerMainFragment_ViewBinding(HitchhikerMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // provide both views.
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitchhikerMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, rather than touching the fragment again.
    this.target = null;

    target.viewPager2 = null;
    target.tabs = null;
  }
}
