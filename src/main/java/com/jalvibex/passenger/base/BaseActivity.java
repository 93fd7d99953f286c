/*
 * Template for presenter-backed activities: subclasses give the layout, fill mPresenter in
 * initInject, usually through getActivityComponent, and start work in initEventAndData. BaseView
 * is met with one reusable progress dialog and a jump to the login screen.
 */
package com.jalvibex.passenger.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvibex.passenger.application.MyApplication;
import com.jalvibex.passenger.dagger2.component.ActivityMainComponent;
import com.jalvibex.passenger.dagger2.component.DaggerActivityMainComponent;
import com.jalvibex.passenger.dagger2.module.ActivityMainModule;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.utils.ToastUtil;

/**
 * Sets the layout, binds the views, injects the presenter and attaches it, then hands over to
 * initEventAndData. The presenter is detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Stays null unless initInject sets it; every use below checks for null.
     */
    public P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog waiteDialog;

    public abstract int getLayout();

    public abstract void initEventAndData();

    public abstract void initInject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout before binding, since ButterKnife looks up views in the inflated content.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // Injection must fill mPresenter before the attach below; a presenter set later is never
        // attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Runs last, so subclasses find bound views and an attached presenter.
        initEventAndData();
    }

    protected ActivityMainComponent getActivityComponent() {
        // Builds a new component on each call and needs MyApplication.onCreate to have set the app
        // component.
        return DaggerActivityMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityMainModule(new ActivityMainModule(this))
                .build();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showWaiteDialog(String msg) {
        // Created once and reused; later calls only change the message, and back still cancels it
        // since only outside touches are disabled.
        if (waiteDialog == null) {
            waiteDialog = new ProgressDialog(this);
            waiteDialog.setCanceledOnTouchOutside(false);
        }
        waiteDialog.setMessage(msg);
        // Not shown once the activity is finishing, as its window is going away.
        if (!isFinishing()) {
            waiteDialog.show();
        }
    }

    @Override
    public void closeWaiteDialog() {
        if (waiteDialog != null && waiteDialog.isShowing()) {
            waiteDialog.dismiss();
        }
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, leaving LoginActivity alone;
        // finish() ends this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog closes before teardown so it does not outlive the window; the presenter is
        // detached before the views are unbound.
        closeWaiteDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
