/*
 * Derives the rapid checkout base URL string from the scope's EnvironmentManager through
 * provideRapidCheckoutBaseUrl.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import org.koin.core.scope.Scope

/**
 * * Construct RapidCheckoutBaseUrl
 */
fun Scope.rapidCheckoutBaseUrlFactory(): String {
    return provideRapidCheckoutBaseUrl(get<EnvironmentManager>())
}
