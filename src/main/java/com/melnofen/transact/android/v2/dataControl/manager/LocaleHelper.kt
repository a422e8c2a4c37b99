/*
 * Turns an environment key string into an Environment built with the injected Android context.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.content.Context
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions
import javax.inject.Inject

class LocaleHelper @Inject constructor(private val context: Context) {

    fun getEnvironment(environmentKey: String): Environment {
        // Keys must match exactly, so case matters: an unmatched key such as "Prod" or "staging"
        // falls back to PRODUCTION, just as "prod" does.
        val environmentOption = when (environmentKey) {
            "qa" -> EnvironmentOptions.QA
            "dev" -> EnvironmentOptions.DEV
            "uat" -> EnvironmentOptions.UAT
            "prod" -> EnvironmentOptions.PRODUCTION
            "qalt" -> EnvironmentOptions.QALT
            else -> EnvironmentOptions.PRODUCTION
        }
        // Each call builds a new Environment.
        return Environment(context, environmentOption)
    }
}
