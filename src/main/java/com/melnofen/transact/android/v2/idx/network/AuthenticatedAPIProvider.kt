/*
 * Builds a Retrofit implementation of a caller-supplied interface, bound to one bearer token. The
 * base URL comes from the current environment and the given API resource, and a stored IDX base
 * takes precedence when it is non-empty. Each call creates a fresh OkHttp client carrying the
 * token and a 401 broadcaster, so nothing is shared between returned APIs.
 */
package com.melnofen.transact.android.v2.idx.network

import android.content.Context
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager
import com.melnofen.transact.android.v2.idx.di.AuthInterceptor
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.utils.APIResources
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthenticatedAPIProvider(private val context: Context, private val gsonConverterFactory: GsonConverterFactory, private val environmentManager: EnvironmentManager, private val apiResource: APIResources.APIResource) {

    fun <T> api(token: String, klass: Class<T>) : T {
        var baseUrl = ""  //Sets a Default Value

//        If there is no current environment, or it doesn't match a known one, the base URL stays empty
        environmentManager.currentEnvironment?.let {
            // Matching is case-insensitive, so "Uat" resolves to UAT. An unknown name yields null
            // and leaves baseUrl unchanged.
            Environment.from(it)?.let { t ->
                baseUrl = t.getBaseURLForAPIResource(apiResource)
            }
        }
        // A run-time IDX base (LauncherActivity's IDX_BASE extra) replaces the environment's host.
        IDXBaseManager(SharedPreferencesManager(context)).idxBase?.takeIf { it.isNotEmpty() }?.let {
            baseUrl = it
        }

        // Application interceptors run in the order added, so BroadcastResponseInterceptor sits
        // closest to the network and sees each response before the others.
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(token))
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(BroadcastResponseInterceptor(context))
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .client(client)
            .build()

        // Nothing is cached, so repeated calls with a new token get a new client rather than
        // reusing an old one.
        return retrofit.create(klass)
    }
}
