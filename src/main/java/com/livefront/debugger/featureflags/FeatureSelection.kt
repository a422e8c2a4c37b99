package com.livefront.debugger.featureflags

/**
 * An interface that SealedEnum entries can implement to signify that they can be used as
 * settings for FeatureFlag selection states.
 *
 * [com.livefront.sealedenum.SealedEnum] entries that represent options for a single Feature Flag
 * should implement this interface.
 *
 * @see [FeatureFlag.Enumeration]
 */
interface FeatureSelection {
    /**
     * Stored as the preference value; reads take the first entry with a matching key, so keys
     * should be unique.
     */
    val key: String
    val selectionName: String
}
