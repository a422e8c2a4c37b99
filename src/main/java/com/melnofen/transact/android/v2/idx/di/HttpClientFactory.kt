/*
 * Builds the OkHttpClient around the scope's UserAgentInterceptor; retrofitFactory then resolves
 * this client for its requests.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.network.UserAgentInterceptor
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope

/**
 * * Create HttpClient
 */
fun Scope.httpClientFactory(): OkHttpClient {
    return provideHttpClient(get<UserAgentInterceptor>())
}
