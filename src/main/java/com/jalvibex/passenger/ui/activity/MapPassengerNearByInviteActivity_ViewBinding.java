/*
 * Binds the nearby-invite map activity's views into its fields with Butter Knife and routes taps
 * on the back, OK and call-phone views to onViewClicked. The constructor does every lookup and
 * cast in order and fails on the first missing or wrong-typed view. unbind then nulls the activity
 * fields and detaches the three listeners. The activity fields it sets and the ids it reads match
 * the invite activity's binder one for one, so both activities need the same set of view ids in
 * their layouts.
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

public class MapPassengerNearByInviteActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a later unbind can see that the bindings are gone.
   */
  private MapPassengerNearByInviteActivity target;

  /**
   * These three references exist only so unbind can remove their click listeners.
   */
  private View llBackView;
  private View btOkView;
  private View llCallPhoneView;

  public MapPassengerNearByInviteActivity_ViewBinding(MapPassengerNearByInviteActivity target) {
    // The decor view is the lookup root, so this must run after the layout is inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MapPassengerNearByInviteActivity_ViewBinding(final MapPassengerNearByInviteActivity target, View source) {
    this.target = target;

    View view;
    llBackView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout and throws with the field name
    // if the type differs.
    target.llBack = Utils.castView(llBackView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = llBackView;
    // Debouncing stops a rapid second tap from reaching onViewClicked while the first is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    btOkView = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    // The OK button is both stored as a field and wired to the shared click handler.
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
    // Views from here on are only looked up and assigned; no listeners are attached, so unbind has
    // nothing extra to detach for them.
    target.atvStartTime = Utils.findRequiredViewAsType(source, R.id.atv_start_time, "field 'atvStartTime'", TextView.class);
    target.tvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tvOrderDes'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
  }

  @Override
  public void unbind() {
    MapPassengerNearByInviteActivity target = this.target;
    // A repeated unbind is treated as an error and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching listeners releases the activity that each anonymous listener captured, and nulling
    // the views lets them be collected.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
  }
}
