/*
 * Stand-in for Firebase Analytics (Google's hosted analytics; not served here): only the members
 * the app calls. Nothing is sent anywhere; what was logged stays in memory for a run to read
 * (events, userProperties, currentScreen) and to clear().
 */
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Logged events in order: name and a copy of the parameters. */
    val events: MutableList<Pair<String, Bundle>> = mutableListOf()

    val userProperties: MutableMap<String, String?> = mutableMapOf()

    var currentScreen: String? = null
        private set

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to Bundle(params ?: Bundle()))
    }

    @Synchronized
    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    @Synchronized
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        currentScreen = screenName
    }

    @Synchronized
    fun clear() {
        events.clear()
        userProperties.clear()
        currentScreen = null
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** One instance per process, whatever the context. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
