package com.livefront.debugger.featureflags

import android.content.SharedPreferences
import com.livefront.debugger.featureflags.internal.DebuggerFeatureFlagsImpl

/**
 * Generate a [DebuggerFeatureFlags] instance to be installed onto Debugger.
 *
 * @param preferences A Preferences instance to use for storage.
 * @param featureFlagValues the list of [FeatureFlag]s that will be used.
 *
 * @return a [DebuggerFeatureFlags] instance to be passed into Debugger.
 */
fun DebuggerFeatureFlags.Companion.create(
    preferences: SharedPreferences,
    featureFlagValues: List<FeatureFlag<*>>
): DebuggerFeatureFlags {
    // featureFlagValues are the flags the returned plugin works with, and preferences is where
    // their states are stored.
    return DebuggerFeatureFlagsImpl.create(preferences, featureFlagValues)
}
