/*
 * Connects BaoDanActivity's view fields to its layout and sends taps on four views to
 * onViewClicked: back, the date row, the policy image and the submit button. The constructor
 * resolves every view at once, so a missing id fails construction. unbind, allowed once, clears
 * the activity's fields and detaches the four listeners through the references kept here.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.RatioImageView;

public class BaoDanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released, and a second unbind then
   * throws.
   */
  private BaoDanActivity target;

  /**
   * These four views are stored so their listeners can be removed after the activity's fields are
   * nulled.
   */
  private View llBackView;

  private View toSelectDateView;

  private View ivInsaView;

  private View btnSubmitView;

  @UiThread
  public BaoDanActivity_ViewBinding(BaoDanActivity target) {
    // The decor view root means the whole window is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoDanActivity_ViewBinding(final BaoDanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores taps until the current click has been handled, so a quick
    // double tap on submit sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toSelectDate, "field 'toSelectDate' and method 'onViewClicked'");
    target.toSelectDate = Utils.castView(view, R.id.toSelectDate, "field 'toSelectDate'", LinearLayout.class);
    toSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insa, "field 'ivInsa' and method 'onViewClicked'");
    // The image view is cast to RatioImageView. A layout that declares a different view type makes
    // castView throw.
    target.ivInsa = Utils.castView(view, R.id.iv_insa, "field 'ivInsa'", RatioImageView.class);
    ivInsaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // container gets no listener and is only exposed as a field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoDanActivity target = this.target;
    // Clearing target first means a repeated call fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvDate = null;
    target.toSelectDate = null;
    target.ivInsa = null;
    target.btnSubmit = null;
    target.container = null;

    // The saved references are used because target's own fields were set to null just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    toSelectDateView.setOnClickListener(null);
    toSelectDateView = null;
    ivInsaView.setOnClickListener(null);
    ivInsaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
