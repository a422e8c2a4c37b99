/*
 * Builds the EnvironmentManager from the scope's Android Context; the Retrofit, base URL and
 * authenticated provider factories resolve it.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import org.koin.core.scope.Scope

/**
 * * Provides Environment manager
 */
fun Scope.environmentManagerFactory(): EnvironmentManager {
    return provideEnvironmentManager(get<Context>())
}
