/*
 * Reads a stored environment name from private shared preferences and turns it into an
 * Environment, failing with IllegalArgumentException when it can't.
 */
package com.melnofen.transact.android.v2.idx.manager

import android.content.Context

import com.melnofen.transact.android.v2.idx.network.Environment

class EnvironmentManager(val context: Context) {
    /**
     * Read once at construction, so later preference changes go unseen; "PROD" is used when the
     * key is absent.
     */
    val currentEnvironment: String? =
        context.getSharedPreferences("com.melnofen.transact.android.v2", Context.MODE_PRIVATE)
            .getString("ENVIRONMENT_KEY", "PROD")

    val environment: Environment
        get() {
            if (currentEnvironment.isNullOrEmpty()) {
                throw IllegalArgumentException("Environment not set")
            }

            return Environment.from(currentEnvironment) ?: throw IllegalArgumentException("Environment not set")
        }
}
