/*
 * Builds a Dagger component from the app's preferences and flag list, then serves the feature flag
 * manager and plugin from it. create must run before either getter is read. Each later call
 * replaces the component, so the getters then return objects from the newest graph.
 */
package com.livefront.debugger.featureflags.internal

import android.content.SharedPreferences
import com.livefront.debugger.core.DebuggerPlugin
import com.livefront.debugger.featureflags.DebuggerFeatureFlags
import com.livefront.debugger.featureflags.FeatureFlag
import com.livefront.debugger.featureflags.FeatureFlagManager
import com.livefront.debugger.featureflags.internal.di.DaggerSingletonComponent
import com.livefront.debugger.featureflags.internal.di.SingletonComponent

internal object DebuggerFeatureFlagsImpl : DebuggerFeatureFlags {
    /**
     * Stays unset until create runs; reading featureFlagManager or plugin before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var componentInstance: SingletonComponent

    internal fun create(
        preferences: SharedPreferences,
        featureFlagValues: List<FeatureFlag<*>>
    ): DebuggerFeatureFlags {
        componentInstance = DaggerSingletonComponent.factory()
            .create(
                preferences = preferences,
                featureFlagValues = featureFlagValues
            )

        // Returns this same object, so callers receive one shared instance whatever inputs they
        // pass.
        return this
    }

    override val featureFlagManager: FeatureFlagManager
        get() = componentInstance.featureFlagManager

    override val plugin: DebuggerPlugin
        get() = componentInstance.plugin
}
