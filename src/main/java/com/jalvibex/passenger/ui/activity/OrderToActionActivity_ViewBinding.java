/*
 * Connects OrderToActionActivity's annotated view fields to views found under a root view, and
 * sends clicks on five of those views to target.onClick. The constructor looks up every view and
 * installs the click listeners. unbind undoes both steps and may run only once, because target is
 * null afterwards. Each lookup is required, so a missing id or a view of the wrong type fails at
 * construction rather than later.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderToActionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, so a second unbind throws.
   */
  private OrderToActionActivity target;

  /**
   * Kept so that unbind can remove this view's click listener. The four fields below do the same
   * for the other clickable views.
   */
  private View view7f0803bb;

  private View view7f0803ea;

  private View view7f080410;

  private View view7f0800e7;

  private View view7f0800f7;

  /**
   * Searches the whole window's decor view. It therefore must run after the activity's content
   * view has been set.
   */
  public OrderToActionActivity_ViewBinding(OrderToActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderToActionActivity_ViewBinding(final OrderToActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView then
    // checks that the view is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f0803bb = view;
    // A debouncing listener drops a repeated click that arrives before it re-enables itself. Every
    // clickable view forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des, "field 'tvTimeDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_detail, "field 'llOpenDetail' and method 'onClick'");
    target.llOpenDetail = Utils.castView(view, R.id.ll_open_detail, "field 'llOpenDetail'", LinearLayout.class);
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.llShowDetail = Utils.findRequiredViewAsType(source, R.id.ll_show_detail, "field 'llShowDetail'", LinearLayout.class);
    target.tvZxNameStar = Utils.findRequiredViewAsType(source, R.id.tv_zx_name_star, "field 'tvZxNameStar'", TextView.class);
    target.tvZxNameEnd = Utils.findRequiredViewAsType(source, R.id.tv_zx_name_end, "field 'tvZxNameEnd'", TextView.class);
    target.tvZxMoney = Utils.findRequiredViewAsType(source, R.id.tv_zx_money, "field 'tvZxMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zx_open_detail, "field 'llZxOpenDetail' and method 'onClick'");
    target.llZxOpenDetail = Utils.castView(view, R.id.ll_zx_open_detail, "field 'llZxOpenDetail'", LinearLayout.class);
    view7f080410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_zx_invite, "field 'btZxInvite' and method 'onClick'");
    target.btZxInvite = Utils.castView(view, R.id.bt_zx_invite, "field 'btZxInvite'", Button.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShowZhuanxian = Utils.findRequiredViewAsType(source, R.id.ll_show_zhuanxian, "field 'llShowZhuanxian'", LinearLayout.class);
    target.llShowZxAll = Utils.findRequiredViewAsType(source, R.id.ll_show_zx_all, "field 'llShowZxAll'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actMain = Utils.findRequiredViewAsType(source, R.id.act_main, "field 'actMain'", LinearLayout.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.ivDetailStatus = Utils.findRequiredViewAsType(source, R.id.iv_detail_status, "field 'ivDetailStatus'", ImageView.class);
    target.tvZXDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_zx_detail_status, "field 'tvZXDetailStatus'", TextView.class);
    target.ivZXDetailStatus = Utils.findRequiredViewAsType(source, R.id.iv_zx_detail_status, "field 'ivZXDetailStatus'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderToActionActivity target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views. Any access to these
    // fields after unbind sees null.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvTimeDes = null;
    target.llOpenDetail = null;
    target.tvAddressStart = null;
    target.tvAddressEnd = null;
    target.llShowDetail = null;
    target.tvZxNameStar = null;
    target.tvZxNameEnd = null;
    target.tvZxMoney = null;
    target.llZxOpenDetail = null;
    target.recyclerView = null;
    target.btZxInvite = null;
    target.llShowZhuanxian = null;
    target.llShowZxAll = null;
    target.recyclerViewList = null;
    target.btnSubmit = null;
    target.actMain = null;
    target.tvDetailStatus = null;
    target.ivDetailStatus = null;
    target.tvZXDetailStatus = null;
    target.ivZXDetailStatus = null;
    target.refreshLayout = null;
    target.tvWayName = null;

    // Detaches each stored listener so the views no longer call back into the activity, then drops
    // the stored view.
    view7f0803bb.setOnClickListener(null);
    view7f0803bb = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f080410.setOnClickListener(null);
    view7f080410 = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
  }
}
