/*
 * Wraps the scope's IUserAgentProvider in a UserAgentInterceptor, which httpClientFactory resolves
 * and passes to provideHttpClient when it builds the OkHttpClient.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.network.IUserAgentProvider
import com.melnofen.transact.android.v2.idx.network.UserAgentInterceptor
import org.koin.core.scope.Scope

// Interceptor

/**
 * * Provides User AgentInterceptor
 */
fun Scope.userAgentInterceptorFactory(): UserAgentInterceptor {
    return UserAgentInterceptor(get<IUserAgentProvider>())
}
