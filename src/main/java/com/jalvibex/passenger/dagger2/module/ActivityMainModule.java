/*
 * Dagger module that supplies the Activity passed to its constructor, scoped with ActivityScope,
 * so each component built from it provides that one Activity.
 */
package com.jalvibex.passenger.dagger2.module;

import android.app.Activity;

import com.jalvibex.passenger.dagger2.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityMainModule {

    private Activity mActivity;

    public ActivityMainModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityScope
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

}
