/*
 * Root, application-wide graph built from AppModule; other components that list it as a dependency
 * reach its bindings only through getContext.
 */
package com.jalvibex.passenger.dagger2.component;

import com.jalvibex.passenger.application.MyApplication;
import com.jalvibex.passenger.dagger2.ContextLife;
import com.jalvibex.passenger.dagger2.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    // AppModule's graph must bind MyApplication under this same qualifier, or the component fails
    // to compile.
    @ContextLife("Application")
    MyApplication getContext();
}
