/*
 * Declares the singleton root Dagger component, assembled from AppModule and NetworkModule. It
 * injects the application and the widget update service, and opens an ActivityComponent for each
 * ActivityModule handed to it.
 */
package com.melnofen.transact.android.v2.di.component;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.di.module.ActivityModule;
import com.melnofen.transact.android.v2.di.module.AppModule;
import com.melnofen.transact.android.v2.di.module.NetworkModule;
import com.melnofen.transact.android.v2.ui.BaseApplication;
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Root Dagger singleton dependency injector
 */
@Component(modules = {
        AppModule.class,
        NetworkModule.class,
})
@Singleton
public interface AppComponent {
    // Each call builds a new child graph tied to the activity held by the module that is passed
    // in.
    ActivityComponent activityComponent(@NonNull ActivityModule activityModule);

    void inject(BaseApplication baseApplication);

    void inject(WidgetUpdateService widgetUpdateService);
}
