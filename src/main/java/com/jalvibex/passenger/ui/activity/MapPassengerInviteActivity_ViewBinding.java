/*
 * Binds the invite-map activity's layout views into its fields with Butter Knife, and sends clicks
 * on three of them to the activity's onViewClicked method. The constructor finds each required
 * view under a root view, assigns it to the matching activity field and attaches debouncing click
 * listeners. unbind undoes both the field assignments and the listeners. The wrapper keeps the
 * activity and the three clickable views for that purpose, and unbind may be called only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.jalvibex.passenger.R;

public class MapPassengerInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private MapPassengerInviteActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the activity's own field is cleared
   * separately.
   */
  private View llBackView;
  private View btOkView;
  private View llCallPhoneView;

  public MapPassengerInviteActivity_ViewBinding(MapPassengerInviteActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MapPassengerInviteActivity_ViewBinding(final MapPassengerInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the message text
    // names the field and method that needed it.
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = llBackView;
    // The debouncing listener ignores a repeat tap that comes before the previous click has
    // finished dispatching, so a quick double tap on back fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call this one method and pass the clicked view, so the
        // activity must tell them apart itself.
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together, and throws if the view is
    // missing or is not a TextView.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    btOkView = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(btOkView, R.id.bt_ok, "field 'btOk'", Button.class);
    view = btOkView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llCallPhoneView = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = Utils.castView(llCallPhoneView, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    view = llCallPhoneView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.atvStartTime = Utils.findRequiredViewAsType(source, R.id.atv_start_time, "field 'atvStartTime'", TextView.class);
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
  }

  @Override
  public void unbind() {
    MapPassengerInviteActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views it should no longer use.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.mapView = null;
    target.btOk = null;
    target.llCallPhone = null;
    target.atvStartTime = null;
    target.tvOrderDes = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.tvDriverName = null;
    target.tvFen = null;

    // Removing each listener breaks the reference its anonymous class holds to the activity, so
    // the views no longer keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
  }
}
