package com.jalvibex.passenger.dagger2.module;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment's host Activity to its component, as ActivityMainModule does for screens.
 */
@Module
public class FragmentMainModule {

    private Activity mActivity;

    public FragmentMainModule(Activity activity) {
        this.mActivity = activity;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

}
