/*
 * Stores one environment key per institution id in a private preferences file, and reads it back
 * lazily through an RxJava Single.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting

import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

/**
 * This class stores a key-value pair - institutionId and environmentKey in the Shared Prefs.
 */

class EnvironmentManager @Inject constructor(context: Context) {
    private val sharedPreferences = context.getSharedPreferences(ENVIRONMENT_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns the Boolean from the first commit. That commit writes synchronously, so false means
     * the value was not persisted, and calling this on the main thread blocks it.
     */
    fun saveEnvironment(institutionId: String, environmentKey: String) =
            sharedPreferences.edit().let {
                val success = it.putString(institutionId, environmentKey).commit()
                it.commit()
                Timber.d("Is environment key value saved: $success")
                success
            }

    /**
     * The read runs only on subscription, on whatever scheduler the subscriber chooses.
     */
    fun getEnvironment(institutionId: String): Single<String> =
            Single.fromCallable {
                sharedPreferences.getString(institutionId, null)
                        ?: EnvironmentOptions.PRODUCTION.key // defaults to production when nothing was saved
            }


    companion object {
        /**
         * The file name is exposed to tests so they can open the same preferences file.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val ENVIRONMENT_PREFS_NAME = "eAccountsEnvironmentSharedPrefs"
    }
}
