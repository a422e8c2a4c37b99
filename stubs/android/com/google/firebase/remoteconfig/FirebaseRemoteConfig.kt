/*
 * Stand-in for Firebase Remote Config (Google's hosted configuration service; not served here):
 * only the members the app calls. The "server" is a map of values a run sets with
 * FirebaseRemoteConfig.setServedValues(map) (key -> string value); by default it serves the
 * app's minimum-version key with a version the app meets. setFetchFailure(e) makes fetches fail
 * with e (null: succeed again). fetchAndActivate() copies the served values into the active ones
 * (at most once per minimum fetch interval) and completes with true when they changed;
 * getString(key) reads the active values ("" when absent).
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var settings: FirebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis: Long? = null
    private var fetched: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        val last = lastFetchMillis
        if (last == null || now - last >= settings.minimumFetchIntervalInSeconds * 1000L) {
            failure?.let { return Tasks.forException(it) }
            fetched = HashMap(served)
            lastFetchMillis = now
        }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: ""

    companion object {
        /** The key the app reads (string eaccounts_minimum_supported_version_android_prod). */
        private const val MINIMUM_VERSION_KEY = "eaccounts_minimum_supported_version_android_prod"

        private val instance = FirebaseRemoteConfig()

        private var served: Map<String, String> =
            mapOf(MINIMUM_VERSION_KEY to """{"android":{"idx":"2026.1.0"}}""")

        private var failure: Exception? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        /** Replaces the values the stand-in server serves from the next fetch on. */
        @JvmStatic
        fun setServedValues(values: Map<String, String>) = synchronized(this) {
            served = HashMap(values)
        }

        /** Fetches fail with [error] while it is set; null makes them succeed again. */
        @JvmStatic
        fun setFetchFailure(error: Exception?) = synchronized(this) {
            failure = error
        }
    }
}
