/*
 * Connects Dagger to SingletonModule.Companion.providesFeatureFlagManager. get() reads
 * SharedPreferences from the held provider and passes them to the static method, which calls the
 * module and rejects a null result. create() wraps each given provider in a new factory.
 */
package com.livefront.debugger.featureflags.internal.di;

import android.content.SharedPreferences;

import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SingletonModule_Companion_ProvidesFeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
    public final Provider<SharedPreferences> preferencesProvider;

    public SingletonModule_Companion_ProvidesFeatureFlagManagerFactory(
            Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FeatureFlagManager get() {
        return providesFeatureFlagManager(preferencesProvider.get());
    }

    public static SingletonModule_Companion_ProvidesFeatureFlagManagerFactory create(
            Provider<SharedPreferences> preferencesProvider) {
        return new SingletonModule_Companion_ProvidesFeatureFlagManagerFactory(preferencesProvider);
    }

    public static FeatureFlagManager providesFeatureFlagManager(SharedPreferences preferences) {
        // If the module method returns null, checkNotNull throws NullPointerException with this
        // message instead of letting null reach the object graph.
        return Preconditions.checkNotNull(SingletonModule.Companion.providesFeatureFlagManager(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
