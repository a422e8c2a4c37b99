package com.livefront.debugger.featureflags

import com.livefront.debugger.core.DebuggerPlugin

/**
 * A container for a Debugger plugin to combine with Debugger.
 *
 * @property featureFlagManager A manager that can be used to read or write feature state.
 * @property plugin A plugin that can be passed to Debugger.
 */
interface DebuggerFeatureFlags {
    val featureFlagManager: FeatureFlagManager
    val plugin: DebuggerPlugin

    /**
     * The empty companion object lets the create extension be called as
     * DebuggerFeatureFlags.create(...).
     */
    companion object
}
