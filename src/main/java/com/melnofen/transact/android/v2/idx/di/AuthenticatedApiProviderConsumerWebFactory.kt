/*
 * Resolves a Context, the Gson converter factory, the EnvironmentManager and the CONSUMER_WEB
 * resource from the Koin scope, then hands all four to provideAuthenticatedAPIProvider.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

/**
 * * Provides CONSUMERWEB for Authenticated Api Provider
 */
fun Scope.authenticatedApiProviderConsumerWebFactory(): AuthenticatedAPIProvider {
    return provideAuthenticatedAPIProvider(
        get<Context>(),
        get<GsonConverterFactory>(),
        get<EnvironmentManager>(),
        get<APIResources.APIResource>(named(APIResources.APIResource.CONSUMER_WEB.value))
    )
}
