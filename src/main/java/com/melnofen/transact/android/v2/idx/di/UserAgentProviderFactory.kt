/*
 * Builds a UserAgentProvider from the scope's ApplicationProvider and the fixed string
 * "eAccounts", returned as IUserAgentProvider, the type userAgentInterceptorFactory resolves.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.network.IUserAgentProvider
import com.melnofen.transact.android.v2.idx.network.UserAgentProvider
import org.koin.core.scope.Scope

/**
 * * User Agent implementation provider
 */
fun Scope.userAgentProviderFactory(): IUserAgentProvider {
   return UserAgentProvider(get<ApplicationProvider>(), "eAccounts")
}
