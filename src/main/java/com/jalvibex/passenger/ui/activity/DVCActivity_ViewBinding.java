/*
 * Connects DVCActivity's fields to the views of its layout and routes clicks back to it. The
 * constructor looks up each view by id under a root view and stores it on the activity. Eight
 * clickable views also get a debounced listener that calls the activity's onViewClicked with the
 * tapped view, and each of these is kept in a private field. unbind nulls the activity's fields,
 * removes those listeners through the kept views, and may run only once per binding.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class DVCActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to reject a second call.
   */
  private DVCActivity target;

  /**
   * The View fields hold each view that got a listener, so unbind can still detach it after the
   * activity's own fields are cleared.
   */
  private View view7f080170;

  private View view7f0800ab;

  private View view7f08009c;

  private View view7f0800ac;

  private View view7f08002c;

  private View view7f0801a4;

  private View view7f0801a5;

  private View view7f0801f3;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole window; the content
   * must already be set, or a required view is not found and binding throws.
   */
  @UiThread
  public DVCActivity_ViewBinding(DVCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DVCActivity_ViewBinding(final DVCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a LinearLayout, so the layout and the field types must match.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f080170 = view;
    // All eight clickable views share one handler, onViewClicked(View), which must tell them apart
    // by the view it receives. The debouncing listener drops a click on any debounced view that
    // arrives before the re-enable posted after the previous click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and fail the same way on a
    // missing id or a wrong type.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvBaseRightIv = Utils.findRequiredViewAsType(source, R.id.tv_base_right_iv, "field 'tvBaseRightIv'", ImageView.class);
    target.tvBaseRight = Utils.findRequiredViewAsType(source, R.id.tv_base_right, "field 'tvBaseRight'", TextView.class);
    target.tops = Utils.findRequiredViewAsType(source, R.id.tops, "field 'tops'", RelativeLayout.class);
    target.tvCno = Utils.findRequiredViewAsType(source, R.id.tv_cno, "field 'tvCno'", TextView.class);
    target.tvFget = Utils.findRequiredViewAsType(source, R.id.tv_fget, "field 'tvFget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vlca, "field 'ivVlca' and method 'onViewClicked'");
    // ivVlca, ivDlca and ivVlcb are bound as RatioImageView from the app's own view package.
    target.ivVlca = Utils.castView(view, R.id.iv_vlca, "field 'ivVlca'", RatioImageView.class);
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlca, "field 'ivDlca' and method 'onViewClicked'");
    target.ivDlca = Utils.castView(view, R.id.iv_dlca, "field 'ivDlca'", RatioImageView.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vlcb, "field 'ivVlcb' and method 'onViewClicked'");
    target.ivVlcb = Utils.castView(view, R.id.iv_vlcb, "field 'ivVlcb'", RatioImageView.class);
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons and their RadioGroup are bound separately, so the activity can read
    // either the group or each button.
    target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rgSeat = Utils.findRequiredViewAsType(source, R.id.rg_seat, "field 'rgSeat'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toSelectBrand and toSelectColor are LinearLayout rows that act as buttons through the same
    // handler.
    view = Utils.findRequiredView(source, R.id.toSelectBrand, "field 'toSelectBrand' and method 'onViewClicked'");
    target.toSelectBrand = Utils.castView(view, R.id.toSelectBrand, "field 'toSelectBrand'", LinearLayout.class);
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toSelectColor, "field 'toSelectColor' and method 'onViewClicked'");
    target.toSelectColor = Utils.castView(view, R.id.toSelectColor, "field 'toSelectColor'", LinearLayout.class);
    view7f0801a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NestedScrollView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    // tvLinkDes is a TextView that also takes clicks through the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_link_des, "field 'tvLinkDes' and method 'onViewClicked'");
    target.tvLinkDes = Utils.castView(view, R.id.tv_link_des, "field 'tvLinkDes'", TextView.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the checkbox here, so this class reports none of its state
    // changes.
    target.checkboxRed = Utils.findRequiredViewAsType(source, R.id.checkbox_red, "field 'checkboxRed'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DVCActivity target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object lives on.
    target.llBack = null;
    target.tvBaseTitle = null;
    target.tvBaseRightIv = null;
    target.tvBaseRight = null;
    target.tops = null;
    target.tvCno = null;
    target.tvFget = null;
    target.ivVlca = null;
    target.ivDlca = null;
    target.ivVlcb = null;
    target.tvSeat = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rgSeat = null;
    target.btnSubmit = null;
    target.toSelectBrand = null;
    target.toSelectColor = null;
    target.tvBrand = null;
    target.tvColor = null;
    target.container = null;
    target.llResult = null;
    target.tvLinkDes = null;
    target.checkboxRed = null;

    // Detaching each listener drops the path from the view back to the activity through the
    // listener.
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f0801a5.setOnClickListener(null);
    view7f0801a5 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
  }
}
