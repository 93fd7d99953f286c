/*
 * Ties ReservationActivity01's booking form views to its fields: start and end places, start time,
 * seat count, coupon, fare, history list and share checkbox. Nine of those views send their clicks
 * to onViewClicked with the clicked view, and the root view calls the no-argument onViewClicked.
 * Each clicked view, and the root, is also kept in its own field. unbind can then detach every
 * listener after nulling the nineteen bound fields. Lookups are required and type-checked, so a
 * missing or mistyped view fails the constructor. A second unbind throws.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.jalvibex.passenger.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ReservationActivity01_ViewBinding implements Unbinder {
  private ReservationActivity01 target;

  /**
   * Each View field from here down keeps a clicked view, so unbind can remove its listener after
   * the matching activity field is nulled.
   */
  private View view7f080170;

  private View view7f0802da;

  private View view7f0802d8;

  private View view7f08032a;

  private View view7f080319;

  private View view7f08017c;

  private View view7f080070;

  private View view7f080308;

  private View view7f08018b;

  /**
   * Holds the root view passed to the constructor. A click on it calls the activity's no-argument
   * onViewClicked.
   */
  private View viewSource;

  @UiThread
  public ReservationActivity01_ViewBinding(ReservationActivity01 target) {
    // The decor view is the root used for every lookup and for the root click listener, so the
    // layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity01_ViewBinding(final ReservationActivity01 target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // One lookup fills llBack, gets a debounced listener and is saved in view7f080170. The eight
    // clicked views after it follow the same three steps.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_start, "field 'tvCarStart' and method 'onViewClicked'");
    target.tvCarStart = Utils.castView(view, R.id.tv_car_start, "field 'tvCarStart'", TextView.class);
    view7f0802da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_end, "field 'tvCarEnd' and method 'onViewClicked'");
    target.tvCarEnd = Utils.castView(view, R.id.tv_car_end, "field 'tvCarEnd'", TextView.class);
    view7f0802d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llActMain is filled from the id act_main, so the field name and the layout id
    // differ here.
    target.llActMain = Utils.findRequiredViewAsType(source, R.id.act_main, "field 'llActMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view7f08032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum' and method 'onViewClicked'");
    target.tvPeopleNum = Utils.castView(view, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    view7f080319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onViewClicked'");
    target.btAdd = Utils.castView(view, R.id.bt_add, "field 'btAdd'", Button.class);
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_marker, "field 'tvMarker' and method 'onViewClicked'");
    target.tvMarker = Utils.castView(view, R.id.tv_marker, "field 'tvMarker'", TextView.class);
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only by type, with no listener, have no saved reference and are only nulled in
    // unbind.
    target.llRecenttrip = Utils.findRequiredViewAsType(source, R.id.ll_recenttrip, "field 'llRecenttrip'", LinearLayout.class);
    target.cbPinzuo = Utils.findRequiredViewAsType(source, R.id.cb_pinzuo, "field 'cbPinzuo'", CheckBox.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.historyLine = Utils.findRequiredViewAsType(source, R.id.history_line, "field 'historyLine'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // llMoneyDes is the last clicked child view. Its saved reference is view7f08018b.
    view = Utils.findRequiredView(source, R.id.ll_money_des, "field 'llMoneyDes' and method 'onViewClicked'");
    target.llMoneyDes = Utils.castView(view, R.id.ll_money_des, "field 'llMoneyDes'", LinearLayout.class);
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root is saved before it gets its listener, so unbind can detach the listener from the
    // same view.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onViewClicked, so root clicks use a different method from the
        // child views' clicks.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity01 target = this.target;
    // A null target means the bindings were already cleared, and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are nulled so the activity holds no views after unbinding.
    target.tvBaseTitle = null;
    target.llBack = null;
    target.tvCarStart = null;
    target.tvCarEnd = null;
    target.llActMain = null;
    target.tvStartTime = null;
    target.tvPeopleNum = null;
    target.llCoupon = null;
    target.btAdd = null;
    target.tvMarker = null;
    target.llRecenttrip = null;
    target.cbPinzuo = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tvCoupon = null;
    target.tops = null;
    target.historyLine = null;
    target.tvMoney = null;
    target.llMoneyDes = null;

    // Each clicked view loses its listener before its reference is dropped, because the listener
    // holds the activity.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f0802da.setOnClickListener(null);
    view7f0802da = null;
    view7f0802d8.setOnClickListener(null);
    view7f0802d8 = null;
    view7f08032a.setOnClickListener(null);
    view7f08032a = null;
    view7f080319.setOnClickListener(null);
    view7f080319 = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    // The root listener is removed last, because the root can outlive its child views' bindings.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
