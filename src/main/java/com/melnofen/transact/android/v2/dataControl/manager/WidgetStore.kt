/*
 * Persists each widget's configuration as a JSON string in a private SharedPreferences file, keyed
 * by the widget id written as a decimal string. Every operation is wrapped lazily in an RxJava
 * Completable or Single, so storage is touched only when a caller subscribes. Reads that find no
 * entry or cannot decode it yield Unconfigured.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.VisibleForTesting

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import timber.log.Timber

class WidgetStore @Inject constructor(context: Context) {
    /**
     * With ignoreUnknownKeys, stored JSON carrying fields that WidgetConfiguration does not
     * declare still decodes instead of throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }
    private val sharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @SuppressLint("ApplySharedPref")
    fun saveWidgetConfiguration(widgetConfiguration: WidgetConfiguration): Completable {
        return Completable.fromAction {
            val prefsEditor = sharedPreferences.edit()
            prefsEditor.putString(
                widgetConfiguration.widgetId.toString(),
                json.encodeToString(WidgetConfiguration.serializer(), widgetConfiguration)
            )
            // commit writes synchronously, so the Completable completes only after the write has
            // been attempted on the subscribing thread; the lint suppression covers choosing
            // commit over apply.
            prefsEditor.commit()
        }
    }

    fun getWidgetConfiguration(widgetId: Int): Single<WidgetConfigurationResult> {
        return Single.fromCallable {
            val widgetConfigurationJsonString =
                sharedPreferences.getString(widgetId.toString(), null)
            // A key that was never saved, or that was cleared, maps to Unconfigured.
            if (widgetConfigurationJsonString == null) {
                WidgetConfigurationResult.Unconfigured
            } else {
                try {
                    WidgetConfigurationResult.Configured(
                        json.decodeFromString(
                            WidgetConfiguration.serializer(),
                            widgetConfigurationJsonString
                        )
                    )
                } catch (e: SerializationException) {
                    // Undecodable JSON is logged and reported as Unconfigured rather than as an
                    // error, and the stored string is left in place.
                    Timber.e(e)
                    WidgetConfigurationResult.Unconfigured
                }
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    fun clearWidgetConfiguration(widgetId: Int): Completable {
        return Completable.fromAction {
            val prefsEditor = sharedPreferences.edit()
            // In SharedPreferences, putting null removes the key, so a later read returns
            // Unconfigured.
            prefsEditor.putString(widgetId.toString(), null)
            prefsEditor.commit()
        }
    }

    companion object {
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val PREFS_NAME = "eAccountsWidgetSharedPrefs"
    }
}
