/*
 * Binds IDCActivity's layout views to its 13 fields and sends clicks on back, both document images
 * and submit to onViewClicked. The constructor resolves each id in the given root and casts the
 * view to the field's type. The four clickable views are also stored privately so unbind can
 * remove their listeners. unbind may run once: it clears the target reference, all the fields and
 * then the listeners.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.RatioImageView;

public class IDCActivity_ViewBinding implements Unbinder {
  private IDCActivity target;

  private View llBackView;

  private View ivIdcaView;

  private View ivIdcbView;

  private View btnSubmitView;

  public IDCActivity_ViewBinding(IDCActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IDCActivity_ViewBinding(final IDCActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException, and the message
    // includes this description string.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_idca, "field 'ivIdca' and method 'onViewClicked'");
    // The layout's iv_idca must be a RatioImageView or a subclass, or castView throws.
    target.ivIdca = Utils.castView(view, R.id.iv_idca, "field 'ivIdca'", RatioImageView.class);
    ivIdcaView = view;
    // Debounced: a repeat click that arrives before the first is handled is dropped, so one tap
    // opens one image selector.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcb, "field 'ivIdcb' and method 'onViewClicked'");
    target.ivIdcb = Utils.castView(view, R.id.iv_idcb, "field 'ivIdcb'", RatioImageView.class);
    ivIdcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdno = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'tvIdno'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    IDCActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.ivIdca = null;
    target.ivIdcb = null;
    target.tvName = null;
    target.tvIdno = null;
    target.tvExpire = null;
    target.llResult = null;
    target.btnSubmit = null;
    target.container = null;

    // The listeners are cleared last. Each one holds target, so leaving them would keep the
    // activity reachable from its views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    ivIdcaView.setOnClickListener(null);
    ivIdcaView = null;
    ivIdcbView.setOnClickListener(null);
    ivIdcbView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
