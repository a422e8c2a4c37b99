/*
 * Supplies activity-bound objects to ActivityComponent: the activity as an @ActivityContext
 * Context, a NavigationManager over the activity's support FragmentManager, the
 * FullScreenModalProvider that was passed in, and an AnalyticsManager. The module is built by hand
 * from the activity and a container view id. All values it holds therefore last exactly as long as
 * this module instance.
 */
package com.melnofen.transact.android.v2.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.di.qualifier.ActivityContext;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.melnofen.transact.android.v2.ui.activity.BaseActivity;
import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider;
import com.livefront.debugger.analytics.AnalyticsTranscriber;

import dagger.Module;
import dagger.Provides;

/**
 * Contains dependencies that will be bound to {@link android.app.Activity} scope.
 */
@Module
public class ActivityModule {

    private Activity activity;
    private NavigationManager navigationManager;
    private FullScreenModalProvider fullScreenModalProvider;

    public ActivityModule(@NonNull final BaseActivity baseActivity,
                          @IdRes int container,
                          @NonNull FullScreenModalProvider fullScreenModalProvider) {
        activity = baseActivity;
        // Built once in the constructor, so every injection through this module receives the same
        // NavigationManager, bound to this activity's support FragmentManager and the given
        // container id.
        navigationManager = new NavigationManager(baseActivity.getSupportFragmentManager(), container);
        this.fullScreenModalProvider = fullScreenModalProvider;
    }

    @Provides
    public NavigationManager providesNavigationManager() {
        return navigationManager;
    }

    @Provides
    public AnalyticsManager providesAnalyticsManager(@NonNull final AnalyticsTranscriber analyticsTranscriber) {
        // Unlike the other providers here, this creates a new AnalyticsManager on every call,
        // since the method carries no scope annotation.
        return new AnalyticsManager(activity, analyticsTranscriber);
    }

    @ActivityContext
    @Provides
    public Context providesContext() {
        return activity;
    }

    @Provides
    public FullScreenModalProvider providesFullScreenModals() {
        return fullScreenModalProvider;
    }
}
