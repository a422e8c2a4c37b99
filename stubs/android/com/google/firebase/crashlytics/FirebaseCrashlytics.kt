/*
 * Stand-in for Firebase Crashlytics (Google's hosted crash reporting; not served here): only the
 * members the app calls. Reports stay in memory (logs, recordedExceptions) for a run to read.
 */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val logs: MutableList<String> = mutableListOf()

    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    private var collectionEnabled = false

    val isCrashlyticsCollectionEnabled: Boolean
        get() = collectionEnabled

    @Synchronized
    fun log(message: String) {
        logs.add(message)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
