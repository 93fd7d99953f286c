/*
 * Binds HitchhikerMapSearchActivity's fields to its map screen: the map view, search box, result
 * list, address panel and title bar. Five views, tv_city, tvOk, ivClearMob, ivL and llBack, get
 * debounced listeners that all call onViewClicked with the tapped view, and each is also kept in a
 * private field. unbind nulls the activity's fields, then removes the listeners through the kept
 * views, and throws if it is called twice.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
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

public class HitchhikerMapSearchActivity_ViewBinding implements Unbinder {
  private HitchhikerMapSearchActivity target;

  /**
   * Kept so unbind can still reach the clicked views after the activity's fields are nulled.
   */
  private View view7f0801cc;

  private View view7f080202;

  private View view7f080097;

  private View view7f0800a9;

  private View view7f080170;

  @UiThread
  public HitchhikerMapSearchActivity_ViewBinding(HitchhikerMapSearchActivity target) {
    // The root is the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HitchhikerMapSearchActivity_ViewBinding(final HitchhikerMapSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Only the map view reference is bound; no lifecycle calls are forwarded to it here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    // tvSearch is typed EditText, so the activity can read and change the search text through it.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view is found untyped first, so the same view can receive both the field assignment and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    view7f0801cc = view;
    // All five clickable views share this handler, and the activity tells them apart by the view
    // passed in. Debouncing drops a click that arrives before the previous click's re-enable has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address panel views are bound without listeners.
    target.tvshowTile = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvshowTile'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddressDetai = Utils.findRequiredViewAsType(source, R.id.tv_address_detai, "field 'tvAddressDetai'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
    target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivL is bound from the id iv_tolocation, so searching for either name alone will
    // not find the other.
    view = Utils.findRequiredView(source, R.id.iv_tolocation, "field 'ivL' and method 'onViewClicked'");
    target.ivL = Utils.castView(view, R.id.iv_tolocation, "field 'ivL'", ImageView.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlMap is typed LinearLayout; castView throws if the layout holds another type under that id.
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", LinearLayout.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    // The back view is bound last but uses the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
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
    HitchhikerMapSearchActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tops = null;
    target.tvSearch = null;
    target.mRecyclerView = null;
    target.tv_city = null;
    target.tvshowTile = null;
    target.tvAddressName = null;
    target.tvAddressTitle = null;
    target.tvAddressDetai = null;
    target.ivStatus = null;
    target.tvOk = null;
    target.ivClearMob = null;
    target.ivL = null;
    target.rlMap = null;
    target.tvBaseTitle = null;
    target.tvBaseRight = null;
    target.tvBaseRightIv = null;
    target.llBack = null;

    // Listeners are removed through the kept views, because the activity's fields were nulled just
    // above.
    view7f0801cc.setOnClickListener(null);
    view7f0801cc = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
