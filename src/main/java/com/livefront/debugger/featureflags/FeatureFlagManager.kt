package com.livefront.debugger.featureflags

/**
 * A manager that can be used to manage Feature Flags from Debugger
 *
 */

interface FeatureFlagManager {

    /**
     * A function to read the state of a Feature Flag.
     *
     * @param feature the [FeatureFlag] to check.
     * @return the state of the [FeatureFlag], or its default value, if no preference currently exists.
     */
    fun <T> getFeatureState(feature: FeatureFlag<T>): T

    /**
     * A function to set the state of the Feature Flag
     *
     * @param feature the [FeatureFlag] to set.
     * @param value What to set.
     */
    fun <T> setFeatureState(feature: FeatureFlag<T>, value: T)

    /**
     * Add a listener for a FeatureFlag state change. Debugger handles this so that when
     * a feature is updated through the UI, anything listening for changes gets an update.
     *
     * @param featureFlagListener the listener to add
     */
    fun <T> addFeatureFlagListener(featureFlagListener: FeatureFlagListener<T>)


    /**
     * A function to remove a listener added by [addFeatureFlagListener]
     *
     * @param featureFlagListener the listener to remove
     */
    fun <T> removeFeatureFlagListener(featureFlagListener: FeatureFlagListener<T>)
}
