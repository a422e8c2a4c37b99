package com.livefront.debugger.featureflags

import com.livefront.sealedenum.SealedEnum

/**
 * A sealed class used to define settings for a single Feature Flag in Debugger
 *
 */
sealed class FeatureFlag<out T> {
    /**
     * Used as the SharedPreferences key, so two flags with the same key share one stored value.
     */
    abstract val key: String
    abstract val featureName: String
    /**
     * Returned whenever no stored value matches.
     */
    abstract val defaultValue: T

    /**
     * A feature represented by two values, on or off.
     *
     * @property key the key that will be used as the SharedPreferences key
     * @property featureName the name that will be displayed in Debugger for this feature flag.
     * This SHOULD be user friendly.
     * @property defaultValue what the initial feature state will be
     */
    data class Toggle(
        override val key: String,
        override val featureName: String,
        override val defaultValue: Boolean
    ) : FeatureFlag<Boolean>()

    /**
     * A feature that contains several possible states representing by a SealedEnum.
     *
     * @property key the key that will be used as the SharedPreferences key
     * @property featureName the name that will be displayed in Debugger for this feature flag.
     * @property defaultValue what the initial feature state will be
     * @property featureSealedEnum An instance of SealedEnum, used to display the state options
     * for a feature.
     *
     * This SHOULD be user friendly.
     *
     *
     */
    data class Enumeration<F : FeatureSelection>(
        override val key: String,
        override val featureName: String,
        override val defaultValue: F,
        val featureSealedEnum: SealedEnum<F>
    ) : FeatureFlag<F>()
}
