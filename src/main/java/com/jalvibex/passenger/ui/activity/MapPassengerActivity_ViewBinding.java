/*
 * Looks up the map screen's views by resource id, stores them in the activity's fields and wires
 * the clickable ones to the activity's click handler. The constructor searches a root view for
 * each required id, casts it to the field's type and, for the six clickable views, attaches a
 * listener that forwards to onViewClicked. Those six views are also kept in this object so that
 * unbind can detach their listeners later. unbind must run at most once: it nulls every field it
 * filled and clears the listeners, and a second call throws.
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

public class MapPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind reads it to decide whether
   * bindings are still live.
   */
  private MapPassengerActivity target;

  /**
   * The six View fields hold the same objects as the clickable target fields, so listeners can
   * still be removed after those target fields are nulled in unbind.
   */
  private View llBackView;

  private View btOkView;

  private View llCall110View;

  private View llCallPhoneView;

  private View llSendMessageView;

  private View llCancelView;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be set on
   * the activity when this runs or the required lookups fail.
   */
  public MapPassengerActivity_ViewBinding(MapPassengerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapPassengerActivity_ViewBinding(final MapPassengerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the quoted description
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Every clickable view forwards to the same target.onViewClicked, which has to tell them apart
    // by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single call; a missing view or one of
    // another class raises an exception naming the field.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_110, "field 'llCall110' and method 'onViewClicked'");
    target.llCall110 = Utils.castView(view, R.id.ll_call_110, "field 'llCall110'", LinearLayout.class);
    llCall110View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
    target.llCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'llSendMessage' and method 'onViewClicked'");
    target.llSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    llSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvcarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvcarInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    MapPassengerActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so a later call sees null and throws even if something below
    // fails part way.
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.mapView = null;
    target.tvState = null;
    target.tvUpTime = null;
    target.llDes = null;
    target.btOk = null;
    target.llCall110 = null;
    target.llCallPhone = null;
    target.llSendMessage = null;
    target.llCancel = null;
    target.tvcarInfo = null;

    // Goes through the saved views rather than the target fields, which are null by now; removing
    // the listeners drops the anonymous classes that still capture the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    llCall110View.setOnClickListener(null);
    llCall110View = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llSendMessageView.setOnClickListener(null);
    llSendMessageView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
