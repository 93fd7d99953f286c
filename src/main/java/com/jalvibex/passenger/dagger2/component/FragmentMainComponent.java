/*
 * Declares the fragment-level graph, scoped with @FragmentScope, combining FragmentMainModule with
 * what AppComponent exposes; its inject overloads fill the @Inject fields of each listed fragment.
 */
package com.jalvibex.passenger.dagger2.component;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.FragmentScope;
import com.jalvibex.passenger.dagger2.module.FragmentMainModule;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment;
import com.jalvibex.passenger.ui.fragment.CouponListFragment;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment;
import com.jalvibex.passenger.ui.fragment.IsNoDriverFragment;
import com.jalvibex.passenger.ui.fragment.SFDriverFragment;

import com.jalvibex.passenger.ui.fragment.UUMainFragment;

import dagger.Component;

/**
 * FragmentScope is a different scope from ActivityScope, so bindings marked with the activity
 * scope cannot be used in this graph.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FragmentMainModule.class})
public interface FragmentMainComponent {

    //提供实例
    Activity getActivity();


    void inject(CrossCityFragment crossCityFragment);

    void inject(IsNoDriverFragment isNoDriverFragment);

    void inject(HitchhikerMainFragment hitchhikerMainFragment);

    void inject(HitchhikerFragment hitchhikerfragment);

    void inject(SFDriverFragment sfdriverfragment);

    void inject(CouponListFragment couponListFragment);

    void inject(CouponHistoryListFragment couponHistoryListFragment);

    void inject(ExpressCarFragment expressCarFragment);


    // Each overload here needs a matching implementation in DaggerFragmentMainComponent, backed by
    // an injector set up in initialize.
    void inject(UUMainFragment uUMainFragment);

}
