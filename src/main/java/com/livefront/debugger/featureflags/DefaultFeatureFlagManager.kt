/*
 * Stores feature flag states in SharedPreferences and passes changes on to listeners. Reads and
 * writes pick the storage method by flag kind: toggles are stored as booleans, and enumerations as
 * the selected entry's key string. Each added listener is wrapped in a preference change listener.
 * The wrapper is kept in a map so removal can unregister that same wrapper.
 */
package com.livefront.debugger.featureflags

import android.content.SharedPreferences
import androidx.core.content.edit

internal class DefaultFeatureFlagManager(private val preferences: SharedPreferences) :
    FeatureFlagManager {

    private val featureFlagListeners =
        mutableMapOf<FeatureFlagListener<*>, SharedPreferences.OnSharedPreferenceChangeListener>()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getFeatureState(feature: FeatureFlag<T>): T {
        // An enumeration's stored string is compared with each selection's key; if nothing is
        // stored or no key matches, the flag's default value is returned.
        return when (feature) {
            is FeatureFlag.Enumeration<*> -> feature
                .featureSealedEnum
                .values.firstOrNull { it.key == preferences.getString(feature.key, null) }
                ?: feature.defaultValue
            is FeatureFlag.Toggle -> preferences.getBoolean(
                feature.key,
                feature.defaultValue
            )
        } as T
    }

    override fun <T> setFeatureState(
        feature: FeatureFlag<T>,
        state: T
    ) {
        when (feature) {
            is FeatureFlag.Enumeration<*> -> preferences.edit {
                // The cast expects the state to be a FeatureSelection; its key is the string that
                // getFeatureState later matches.
                putString(feature.key, (state as FeatureSelection).key)
            }
            is FeatureFlag.Toggle -> preferences.edit {
                putBoolean(feature.key, state as Boolean)
            }
        }
    }

    override fun <T> addFeatureFlagListener(featureFlagListener: FeatureFlagListener<T>) {
        val changeListener = object :
            SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(
                preferences: SharedPreferences?,
                s: String?
            ) {
                // This runs only for this flag's key, and it reports the freshly read typed state
                // rather than the raw preference.
                if (s == featureFlagListener.featureFlag.key) {
                    featureFlagListener.valueChanged(getFeatureState(featureFlagListener.featureFlag))
                }
            }

        }
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
        featureFlagListeners[featureFlagListener] = changeListener
    }

    override fun <T> removeFeatureFlagListener(featureFlagListener: FeatureFlagListener<T>) {
        // Removing a listener that was never added finds no map entry and does nothing.
        featureFlagListeners.remove(featureFlagListener)
            ?.let { originalListener ->
                preferences.unregisterOnSharedPreferenceChangeListener(originalListener)
            }
    }
}
