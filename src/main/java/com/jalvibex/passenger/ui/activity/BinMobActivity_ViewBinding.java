/*
 * Connects the activity's view fields and click handling to its layout for ButterKnife. The
 * constructor finds each required view in source, casts it to the field's type, stores it in the
 * activity, and routes clicks from five views to onViewClicked. It keeps those five views so
 * unbind can remove their listeners and null the activity fields. unbind may run only once.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvibex.passenger.R;

public class BinMobActivity_ViewBinding implements Unbinder {
    private BinMobActivity target;

    private View ivClearMobView;
    private View ivClearVcodeView;
    private View btnVcodeView;
    private View btnLoginView;
    private View llBackView;

    public BinMobActivity_ViewBinding(BinMobActivity target) {
        // The default source is the window's decor view, so this must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public BinMobActivity_ViewBinding(final BinMobActivity target, View source) {
        this.target = target;

        // Throws, with the quoted field name in the message, if the view is missing or has a
        // different type.
        target.etMob = Utils.findRequiredViewAsType(source, R.id.et_mob, "field 'etMob'", EditText.class);
        target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_clear_mob, "field 'ivClearMob' and method 'onViewClicked'");
        target.ivClearMob = Utils.castView(view, R.id.iv_clear_mob, "field 'ivClearMob'", ImageView.class);
        ivClearMobView = view;
        // DebouncingOnClickListener filters rapid repeated clicks. doClick then forwards to the
        // shared handler, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_vcode, "field 'ivClearVcode' and method 'onViewClicked'");
        target.ivClearVcode = Utils.castView(view, R.id.iv_clear_vcode, "field 'ivClearVcode'", ImageView.class);
        ivClearVcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vcode, "field 'btnVcode' and method 'onViewClicked'");
        target.btnVcode = Utils.castView(view, R.id.btn_vcode, "field 'btnVcode'", TextView.class);
        btnVcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title view is bound without a click listener.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        BinMobActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are nulled here, which is why VcodeCDT checks btnVcode for null before
        // using it.
        target.etMob = null;
        target.etVcode = null;
        target.ivClearMob = null;
        target.ivClearVcode = null;
        target.btnVcode = null;
        target.btnLogin = null;
        target.llBack = null;
        target.tvBaseTitle = null;

        // Listeners are removed so the kept views no longer refer back to the activity.
        ivClearMobView.setOnClickListener(null);
        ivClearMobView = null;
        ivClearVcodeView.setOnClickListener(null);
        ivClearVcodeView = null;
        btnVcodeView.setOnClickListener(null);
        btnVcodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
