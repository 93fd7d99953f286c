/*
 * Connects SearchEndCityActivity's fields and click handler to its layout. The constructor looks
 * up each view by id under the source view, casts it to the field's type and stores it on the
 * activity. It also attaches debouncing listeners on back, clear and cancel that forward to
 * onViewClicked. unbind reverses this by nulling the fields and detaching those three listeners,
 * so it can run only once per binding.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class SearchEndCityActivity_ViewBinding implements Unbinder {
  private SearchEndCityActivity target;

  /**
   * These three views are kept so that unbind can remove the listeners it attached.
   */
  private View llBackView;
  private View ivClearMobView;
  private View tvCacelView;

  public SearchEndCityActivity_ViewBinding(SearchEndCityActivity target) {
    // Binding against the window's decor view needs the activity's content view to be set first,
    // or the lookups below cannot find the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SearchEndCityActivity_ViewBinding(final SearchEndCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the message names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot call
    // finish or clear twice.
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
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    ivClearMobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cacel, "field 'tvCacel' and method 'onViewClicked'");
    target.tvCacel = Utils.castView(view, R.id.tv_cacel, "field 'tvCacel'", TextView.class);
    tvCacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchEndCityActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvSearch = null;
    target.ivClearMob = null;
    target.tvCacel = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivClearMobView.setOnClickListener(null);
    ivClearMobView = null;
    tvCacelView.setOnClickListener(null);
    tvCacelView = null;
  }
}
