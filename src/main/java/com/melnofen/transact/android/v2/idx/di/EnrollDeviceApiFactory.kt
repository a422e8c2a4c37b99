/*
 * Creates the EnrollDeviceAPI from the scope's unqualified Retrofit, the same instance that
 * APiService is built from.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.EnrollDeviceAPI
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * * Provides EnrollDeviceAPI
 */
fun Scope.enrollDeviceApiFactory(): EnrollDeviceAPI {
    return provideEnrollDeviceAPI(get<Retrofit>())
}
