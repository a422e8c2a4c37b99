/*
 * Supplies the component's bindings. The plugin resolves to the no-op plugin, and the flag manager
 * is built over the bound preferences.
 */
package com.livefront.debugger.featureflags.internal.di

import android.content.SharedPreferences
import com.livefront.debugger.core.DebuggerPlugin
import com.livefront.debugger.featureflags.DefaultFeatureFlagManager
import com.livefront.debugger.featureflags.FeatureFlagManager
import com.livefront.debugger.featureflags.internal.NoopDebuggerFeatureFlagsPlugin
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provider module for classes needed within the scope of [SingletonComponent].
 */
@Module
internal abstract class SingletonModule {
    @Binds
    abstract fun bindsDebuggerPlugin(plugin: NoopDebuggerFeatureFlagsPlugin): DebuggerPlugin

    internal companion object {
        @Provides
        @Singleton
        fun providesFeatureFlagManager(
            preferences: SharedPreferences
        ): FeatureFlagManager =
            DefaultFeatureFlagManager(preferences = preferences)
    }
}
