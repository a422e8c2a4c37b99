/*
 * Implements SingletonComponent for feature flags. Factory.create() checks both inputs for null,
 * and the constructor calls initialize() to wire the providers. The SharedPreferences are wrapped
 * in an InstanceFactory, and the FeatureFlagManager provider built on them is wrapped in
 * DoubleCheck. As a result, getFeatureFlagManager() returns the same manager on every call, while
 * getPlugin() builds a new no-op plugin each time.
 */
package com.livefront.debugger.featureflags.internal.di;

import android.content.SharedPreferences;

import com.livefront.debugger.core.DebuggerPlugin;
import com.livefront.debugger.featureflags.FeatureFlag;
import com.livefront.debugger.featureflags.FeatureFlagManager;
import com.livefront.debugger.featureflags.internal.NoopDebuggerFeatureFlagsPlugin;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSingletonComponent implements SingletonComponent {
    /**
     * Holds the preferences given to create() and is the only input to the feature flag manager
     * factory.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<FeatureFlagManager> providesFeatureFlagManagerProvider;

    private DaggerSingletonComponent(SharedPreferences sharedPreferencesParam,
                                     List<FeatureFlag<?>> featureFlagsParam) {
        initialize(sharedPreferencesParam, featureFlagsParam);
    }

    public static SingletonComponent.Factory factory() {
        return new Factory();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(SharedPreferences sharedPreferencesParam,
                                 List<FeatureFlag<?>> featureFlagsParam) {
        // Must be assigned before the next line, because the next line captures this provider when
        // it builds the manager factory.
        this.sharedPreferencesProvider = InstanceFactory.create(sharedPreferencesParam);
        // DoubleCheck keeps the first get() result, so the manager is built from the preferences
        // once per component. The bare factory would construct a new manager on every call.
        this.providesFeatureFlagManagerProvider = DoubleCheck.provider(SingletonModule_Companion_ProvidesFeatureFlagManagerFactory.create(sharedPreferencesProvider));
    }

    @Override
    public FeatureFlagManager getFeatureFlagManager() {
        return providesFeatureFlagManagerProvider.get();
    }

    @Override
    public DebuggerPlugin getPlugin() {
        return new NoopDebuggerFeatureFlagsPlugin();
    }

    public static final class Factory implements SingletonComponent.Factory {
        private Factory() {
        }

        @Override
        public SingletonComponent create(SharedPreferences preferences,
                                         List<FeatureFlag<?>> initialFeatures) {
            Preconditions.checkNotNull(preferences);
            Preconditions.checkNotNull(initialFeatures);
            return new DaggerSingletonComponent(preferences, initialFeatures);
        }
    }
}
