/*
 * Stores the running Application in static fields during onCreate, so other classes reach it and
 * the app-wide component without a Context; both are null until onCreate runs. It also initialises
 * MMKV storage.
 */
package com.jalvibex.passenger.application;

import android.app.Application;
import android.content.Context;

import com.jalvibex.passenger.dagger2.component.AppComponent;
import com.tencent.mmkv.MMKV;

/**
 * Holds the application instance and the AppComponent that the activity and fragment components
 * depend on.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The lambda works because AppComponent has one abstract method; it hands back this
        // application.
        appComponent = () -> instance;
        MMKV.initialize(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
