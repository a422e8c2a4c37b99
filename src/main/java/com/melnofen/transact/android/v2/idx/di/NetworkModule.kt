/*
 * Top-level factory functions that build the networking stack. A shared Gson with an
 * OffsetDateTime adapter backs the converter factory, and the OkHttp client adds a user-agent
 * interceptor and timeouts. provideRetrofit combines that client and converter with a base URL,
 * and the API interfaces are then generated from the resulting Retrofit. Each function takes its
 * dependencies as parameters, so the client and converter must exist before the Retrofit, and the
 * Retrofit before any service.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager
import com.melnofen.transact.android.v2.idx.api.APiService
import com.melnofen.transact.android.v2.idx.manager.EnrollDeviceAPI
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialAPI
import com.melnofen.transact.android.v2.idx.mc.network.OffsetDateTimeTypeAdapter
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.network.Environment
import com.melnofen.transact.android.v2.idx.network.UserAgentInterceptor
import com.melnofen.transact.android.v2.idx.repository.theme.InstitutionThemeAPI
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Built once when the file is loaded. Any OffsetDateTime field is read and written through
 * OffsetDateTimeTypeAdapter instead of Gson's reflective handling.
 */
private val gson: Gson = GsonBuilder()
    .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeTypeAdapter())
    .create()

/**
 * Passes its arguments straight to the constructor. The provider therefore shares the caller's
 * converter factory, environment manager and API resource.
 */
fun provideAuthenticatedAPIProvider(
    context: Context,
    gsonConverterFactory: GsonConverterFactory,
    environmentManager: EnvironmentManager,
    apiResource: APIResources.APIResource
) =
    AuthenticatedAPIProvider(
        context, gsonConverterFactory, environmentManager, apiResource
    )

/**
 * Retrofit generates the implementation at run time, so it inherits that instance's base URL,
 * client and converter.
 */
fun provideEnrollDeviceAPI(retrofit: Retrofit): EnrollDeviceAPI =
    retrofit.create(EnrollDeviceAPI::class.java)

/**
 * Retrofit's baseUrl throws if the value is not a valid http(s) URL or its path does not end in
 * "/"; relative endpoint paths resolve against it. A run-time IDX base (LauncherActivity's IDX_BASE
 * extra), when set, replaces the environment's host.
 */
fun provideRetrofit(okHttpClient: OkHttpClient,
                          gsonConverterFactory: GsonConverterFactory, environmentManager: EnvironmentManager, apiResource: APIResources.APIResource): Retrofit =
    Retrofit.Builder()
        .baseUrl(IDXBaseManager(SharedPreferencesManager(environmentManager.context)).idxBase?.takeIf { it.isNotEmpty() }
            ?: environmentManager.environment.getBaseURLForAPIResource(apiResource)).addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .build()

/**
 * Every request goes through userAgentInterceptor first. Read and connect timeouts are each 60
 * seconds, while write and call timeouts keep OkHttp's defaults.
 */
fun provideHttpClient(userAgentInterceptor: UserAgentInterceptor): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(userAgentInterceptor)
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .build()

/**
 * The generated service shares the Retrofit's base URL, so every relative path in APiService
 * resolves against it.
 */
fun provideService(retrofit: Retrofit): APiService = retrofit.create(APiService::class.java)

/**
 * Uses the module-level gson so responses containing OffsetDateTime values parse.
 */
fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create(gson)

fun provideMobileCredentialAPI(retrofit: Retrofit): MobileCredentialAPI =
    retrofit.create(MobileCredentialAPI::class.java)

fun provideInstitutionThemeAPI(retrofit: Retrofit): InstitutionThemeAPI =
    retrofit.create(InstitutionThemeAPI::class.java)


/**
 * Returns a bare host with no scheme, chosen only from the current environment. Any environment
 * other than QA, UAT or PROD yields the literal "undefined".
 */
fun provideRapidCheckoutBaseUrl(environmentManager: EnvironmentManager): String =
    when (environmentManager.environment) {
        Environment.QA -> "train-qa.rapidcheckout.example"
        Environment.UAT -> "train.rapidcheckout.example"
        Environment.PROD -> "commerce.rapidcheckout.example"
        else -> "undefined"
    }
