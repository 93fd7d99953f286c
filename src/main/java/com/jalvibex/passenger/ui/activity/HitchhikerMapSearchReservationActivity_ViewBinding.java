/*
 * Binds the views of HitchhikerMapSearchReservationActivity's layout onto its 18 fields and sends
 * clicks on five of them to the activity's single onViewClicked handler. The constructor looks up
 * each id in the given root and casts it to the field's type. For the clickable views it also
 * keeps the view privately, so unbind can detach the listener later. unbind may run only once: it
 * clears the target reference, nulls every bound field and then removes the five listeners.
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

import com.amap.api.maps.MapView;
import com.jalvibex.passenger.R;

public class HitchhikerMapSearchReservationActivity_ViewBinding implements Unbinder {
  private HitchhikerMapSearchReservationActivity target;

  /**
   * Each *View field holds a view that got a click listener. Only these five are kept, because
   * unbind still needs them to remove listeners after the target's fields are nulled.
   */
  private View llBackView;

  private View ivClearMobView;

  private View tvCityView;

  private View tvOkView;

  private View ivLocationView;

  public HitchhikerMapSearchReservationActivity_ViewBinding(
      HitchhikerMapSearchReservationActivity target) {
    // The window's decor view is the search root, so ids are found anywhere in the activity's
    // window; the content view must already be set, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HitchhikerMapSearchReservationActivity_ViewBinding(
      final HitchhikerMapSearchReservationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description string if the id is
    // absent. A layout missing any of these ids therefore fails here, not later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first is handled. All
    // five listeners call the same onViewClicked, which must tell the views apart by id.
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
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", LinearLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvAddressDetai = Utils.findRequiredViewAsType(source, R.id.tv_address_detai, "field 'tvAddressDetai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id iv_tolocation, the field ivL and the stored ivLocationView all differ in name.
    // The binding goes by the id, so a rename on either side must be matched here and in unbind.
    view = Utils.findRequiredView(source, R.id.iv_tolocation, "field 'ivL' and method 'onViewClicked'");
    target.ivL = Utils.castView(view, R.id.iv_tolocation, "field 'ivL'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvshowTile = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvshowTile'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before anything else, so a second call finds null and throws instead
    // of touching views that were already released.
    HitchhikerMapSearchReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // with the destroyed layout.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvSearch = null;
    target.ivClearMob = null;
    target.ivStatus = null;
    target.mapView = null;
    target.tvAddressName = null;
    target.tv_city = null;
    target.mRecyclerView = null;
    target.rlMap = null;
    target.tvAddressTitle = null;
    target.tvAddressDetai = null;
    target.tvOk = null;
    target.ivL = null;
    target.tvshowTile = null;

    // The listeners are removed after the fields because each one captures target. If they were
    // left in place, the activity would stay reachable from the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivClearMobView.setOnClickListener(null);
    ivClearMobView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
