package com.livefront.debugger.featureflags

/**
 * A listener for observing [FeatureFlag]s
 *
 * @property featureFlag the feature flag being observed
 */
abstract class FeatureFlagListener<T>(
    val featureFlag: FeatureFlag<T>
) {
    /**
     * Receives the state read just after this flag's key changes in storage.
     */
    abstract fun valueChanged(value: T)
}
