/*
 * Dagger module that provides the MyApplication passed to its constructor as a singleton,
 * qualified with ContextLife("Application") so injection points can ask for the application rather
 * than an activity.
 */
package com.jalvibex.passenger.dagger2.module;

import com.jalvibex.passenger.application.MyApplication;
import com.jalvibex.passenger.dagger2.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Singleton
    @Provides
    @ContextLife("Application")
    MyApplication provideApplicationContext() {
        return application;
    }

}
