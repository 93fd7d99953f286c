/*
 * Connects MeActivity's bound fields and its onViewClicked handler to the views of its layout. The
 * constructor looks up each id under a source view and stores the result in the activity's field.
 * For the fourteen clickable ids it also attaches a debounced listener that forwards to
 * onViewClicked, and keeps its own reference to each of those views. unbind later clears every
 * activity field, detaches those listeners and drops the target, so each binding can be cleared
 * only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braritix.msrlib.widget.ShapedImageView;
import com.jalvibex.passenger.R;

public class MeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private MeActivity target;

  /**
   * Own copies of the clickable views, kept so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View llBackView;

  private View ivAvatarView;

  private View llOrderView;

  private View llCouponView;

  private View llCustomerServiceView;

  private View llContactPersonView;

  private View tvLoginOutView;

  private View ivRenameView;

  private View llPactView;

  private View tomainIncomeView;

  private View llVersionView;

  private View llBlacklistView;

  private View llRouteView;

  private View llResetMobView;

  public MeActivity_ViewBinding(MeActivity target) {
    // Searches the whole window from its decor view, so the layout's views have to be in the
    // window already or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is not
    // found, and castView throws likewise if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops any further bound click until the main thread has run its
    // queued re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which does the lookup and the type
    // check in one step and keeps no listener reference.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvSOSName = Utils.findRequiredViewAsType(source, R.id.tv_sos_name, "field 'tvSOSName'", TextView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // The field's type is the library's ShapedImageView, so the layout's iv_avatar view has to be
    // of that class or the cast fails.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ShapedImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvMob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tvMob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tmp1 = Utils.findRequiredViewAsType(source, R.id.tmp_1, "field 'tmp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_person, "field 'llContactPerson' and method 'onViewClicked'");
    target.llContactPerson = Utils.castView(view, R.id.ll_contact_person, "field 'llContactPerson'", LinearLayout.class);
    llContactPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rename, "field 'ivRename' and method 'onViewClicked'");
    target.ivRename = Utils.castView(view, R.id.iv_rename, "field 'ivRename'", ImageView.class);
    ivRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pact, "field 'llPact' and method 'onViewClicked'");
    target.llPact = Utils.castView(view, R.id.ll_pact, "field 'llPact'", LinearLayout.class);
    llPactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toMineIncome id fills the field tomainIncome, and the description names that field,
    // which is what appears in a failure message.
    view = Utils.findRequiredView(source, R.id.toMineIncome, "field 'tomainIncome' and method 'onViewClicked'");
    target.tomainIncome = Utils.castView(view, R.id.toMineIncome, "field 'tomainIncome'", LinearLayout.class);
    tomainIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'll_blacklist' and method 'onViewClicked'");
    target.ll_blacklist = Utils.castView(view, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    llBlacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_route, "field 'llRoute' and method 'onViewClicked'");
    target.llRoute = Utils.castView(view, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    llRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRoute is declared as a plain View, so no cast is needed and findRequiredView fills it
    // directly.
    target.viewRoute = Utils.findRequiredView(source, R.id.view_route, "field 'viewRoute'");
    view = Utils.findRequiredView(source, R.id.ll_resetmob, "field 'llResetMob' and method 'onViewClicked'");
    target.llResetMob = Utils.castView(view, R.id.ll_resetmob, "field 'llResetMob'", LinearLayout.class);
    llResetMobView = view;
    // Last of the fourteen debounced listeners; unbind detaches them in the same order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the null check and the clearing of this.target happen before
    // any field is touched.
    MeActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views below, which the first
    // call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 bound fields are nulled, so the activity no longer holds references to these views.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvSOSName = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvMob = null;
    target.llOrder = null;
    target.llCoupon = null;
    target.tmp1 = null;
    target.llCustomerService = null;
    target.llContactPerson = null;
    target.tvLoginOut = null;
    target.ivRename = null;
    target.tvVersion = null;
    target.llPact = null;
    target.tomainIncome = null;
    target.llVersion = null;
    target.ll_blacklist = null;
    target.llRoute = null;
    target.viewRoute = null;
    target.llResetMob = null;

    // Each listener is removed before its stored view is dropped, so a later click on that view no
    // longer reaches onViewClicked.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llContactPersonView.setOnClickListener(null);
    llContactPersonView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    ivRenameView.setOnClickListener(null);
    ivRenameView = null;
    llPactView.setOnClickListener(null);
    llPactView = null;
    tomainIncomeView.setOnClickListener(null);
    tomainIncomeView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    llBlacklistView.setOnClickListener(null);
    llBlacklistView = null;
    llRouteView.setOnClickListener(null);
    llRouteView = null;
    llResetMobView.setOnClickListener(null);
    llResetMobView = null;
  }
}
