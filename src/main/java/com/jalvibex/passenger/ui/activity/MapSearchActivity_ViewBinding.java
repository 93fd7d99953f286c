/*
 * Ties MapSearchActivity's views, including the map view, search field, result list and address
 * labels, to its fields. Three clickable views are routed to onViewClicked. The one-argument
 * constructor searches from the window's decor view. Every lookup is required, so a missing id or
 * a view of the wrong type fails the constructor with an exception. unbind clears the fourteen
 * fields, then removes the three listeners through the saved view references. Afterwards target is
 * null, so a second unbind throws.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.amap.api.maps.MapView;
import com.jalvibex.passenger.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how repeated unbinding is detected.
   */
  private MapSearchActivity target;

  private View view7f080170;

  private View view7f080097;

  private View view7f080070;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // Lookups only succeed if the activity's content layout is set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    // The looked-up view is cast into llBack, given the listener, and kept in view7f080170 so
    // unbind can reach it after the field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view, the clear icon and the add button all send the clicked view to the same
        // onViewClicked, so the activity tells them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // The map view is bound like any other field. This binding does not manage its lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    // ivClearMob gets a listener and is saved in view7f080097 as well as its field.
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    // btAdd gets a listener and is saved in view7f080070 for unbind.
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // target is captured locally before being nulled, so the fields below can still be cleared
    // after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the views the activity holds.
    target.llBack = null;
    target.mapView = null;
    target.tvSearch = null;
    target.ivClearMob = null;
    target.mRecyclerView = null;
    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.rlMap = null;
    target.llSearch = null;
    target.tvAddressName = null;
    target.btAdd = null;
    target.tops = null;
    target.tvBaseRightIv = null;
    target.tvAddressEnd = null;

    // Listeners are detached because each one holds the activity. Each saved view reference is
    // then dropped.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
