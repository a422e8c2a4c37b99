/*
 * Assembles Retrofit from the scope's OkHttpClient, Gson converter factory and EnvironmentManager,
 * always aimed at the CONSUMER_WEB resource.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.utils.APIResources
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * * Constructs Retrofit
 */
fun Scope.retrofitFactory(): Retrofit {
    // Resolved in this order: client, environment manager, converter factory
    val client = get<OkHttpClient>()
    val manager = get<EnvironmentManager>()
    // The resource is passed in directly instead of being resolved by qualifier, so this Retrofit
    // is never built for MC.
    return provideRetrofit(client, get<GsonConverterFactory>(), manager, APIResources.APIResource.CONSUMER_WEB)
}
