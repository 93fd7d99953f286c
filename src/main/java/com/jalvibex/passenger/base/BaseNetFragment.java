/*
 * Template for presenter-backed fragments: onCreateView builds and binds the view from initView
 * and attaches the injected presenter, onResume runs initLazyData once per created view, and
 * onDestroyView undoes the attach and binding. BaseView calls are forwarded to the host activity
 * when it implements BaseView and do nothing otherwise.
 */
package com.jalvibex.passenger.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvibex.passenger.application.MyApplication;
import com.jalvibex.passenger.dagger2.component.DaggerFragmentMainComponent;
import com.jalvibex.passenger.dagger2.component.FragmentMainComponent;
import com.jalvibex.passenger.dagger2.module.FragmentMainModule;

/**
 * Lazy-loading fragment: the view is built, bound and its presenter attached in onCreateView, and
 * initLazyData runs the first time the fragment is resumed (in a pager, when its page is shown).
 * onInvisible runs whenever it is paused.
 */
public abstract class BaseNetFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P mPresenter;
    /**
     * Set in onAttach; getFragmentComponent and the forwarding methods rely on it, so they work
     * only after attachment.
     */
    protected Activity mActivity;
    private Unbinder unbinder;
    /**
     * True once initLazyData has run for the current view; onCreateView resets it.
     */
    private boolean loaded;

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initInject();

    protected abstract void initLazyData();

    protected abstract void onInvisible();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater);
        unbinder = ButterKnife.bind(this, view);
        // initInject must set mPresenter here for the attach that follows.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Resetting per view means a fragment whose view is destroyed and rebuilt loads its data
        // again on the next resume.
        loaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after view creation loads; later ones, e.g. returning from another
        // screen, skip it.
        if (!loaded) {
            loaded = true;
            initLazyData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when the host activity itself pauses.
        onInvisible();
    }

    protected FragmentMainComponent getFragmentComponent() {
        // Builds a new component each call from the app component and the host activity.
        return DaggerFragmentMainComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentMainModule(new FragmentMainModule(mActivity))
                .build();
    }

    @Override
    public void showWaiteDialog(String msg) {
        // Without a BaseView host these forwards do nothing, so no dialog appears.
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).showWaiteDialog(msg);
        }
    }

    @Override
    public void closeWaiteDialog() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).closeWaiteDialog();
        }
    }

    @Override
    public void toLogin() {
        if (mActivity instanceof BaseView) {
            ((BaseView) mActivity).toLogin();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached with the view; the next onCreateView injects and attaches a presenter again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
