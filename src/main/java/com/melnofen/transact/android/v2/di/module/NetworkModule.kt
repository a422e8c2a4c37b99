/*
 * Wires the app's HTTP stack for Dagger. It builds OkHttp clients, Retrofit instances and API
 * interfaces for two environments: one picked at runtime from the debugger switcher, and one fixed
 * to production under the US qualifiers. Each user client is built from scratch with the same
 * timeouts and interceptor chain. The non-user and widget clients are copies of a user client with
 * the authentication or product-header interceptor swapped in place. Each Retrofit pairs one of
 * those clients with an environment's base URL and XML, JSON or Gson converters, and each API
 * provider creates its interface from the matching qualified Retrofit.
 */
package com.melnofen.transact.android.v2.di.module

import android.content.Context

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenProvider
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptor
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptorUS
import com.melnofen.transact.android.v2.dataControl.network.BBErrorCallAdapterFactory
import com.melnofen.transact.android.v2.dataControl.network.NetworkIdlingResource
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner
import com.melnofen.transact.android.v2.dataControl.network.api.IdxAPIService
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi
import com.melnofen.transact.android.v2.dataControl.network.api.SignedOutMobileCredentialApi
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApiUS
import com.melnofen.transact.android.v2.dataControl.network.api.TemporaryAccountsApi
import com.melnofen.transact.android.v2.dataControl.network.api.WidgetApi
import com.melnofen.transact.android.v2.dataControl.network.converter.VerifyAuthorizationConverter
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptor
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptorUS
import com.melnofen.transact.android.v2.dataControl.network.interceptor.PlayServicesVersionHeaderInterceptor
import com.melnofen.transact.android.v2.dataControl.network.interceptor.ProductHeader
import com.melnofen.transact.android.v2.dataControl.network.interceptor.ProductHeaderInterceptor
import com.melnofen.transact.android.v2.dataControl.network.interceptor.UserAgentInterceptor
import com.melnofen.transact.android.v2.dataControl.network.scheduler.DefaultSchedulers
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofit
import com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofitUS
import com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS
import com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS
import com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClient
import com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClientUS
import com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClient
import com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClientUS
import com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS
import com.melnofen.transact.android.v2.di.qualifier.TemporaryJsonRetrofit
import com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenManager
import com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenWriter
import com.melnofen.transact.android.v2.di.qualifier.WidgetOkHttpClient
import com.melnofen.transact.android.v2.idx.network.Environment as IdxEnvironment
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.model.network.VerifyAuthorizationResponse
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.livefront.debugger.environment.DebuggerEnvironment
import com.livefront.debugger.network.DebuggerNetworkInterceptor

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import kotlinx.serialization.json.Json

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.simpleframework.xml.convert.Registry
import org.simpleframework.xml.convert.RegistryStrategy
import org.simpleframework.xml.core.Persister

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

import timber.log.Timber

@Module
class NetworkModule {

    /**
     * Reads the environment chosen in the debugger switcher at the moment of injection. This
     * provider is unscoped, so later injections see a new choice, but singletons built from it,
     * such as the Blackboard Retrofit, keep the base URL they were first created with.
     */
    @Provides
    fun providesEnvironment(context: Context, environmentSwitcherProvider: DebuggerEnvironment<EnvironmentOptions>): Environment {
        return Environment(
            context,
            environmentSwitcherProvider.environmentSwitcherProvider.currentEnvironment
        )
    }

    /**
     * Pinned to PRODUCTION whatever the debugger switcher says, so every US-qualified Retrofit
     * built from it talks to production.
     */
    @Provides
    @EnvironmentUS
    fun providesEnvironmentUS(context: Context): Environment {
        return Environment(context, EnvironmentOptions.PRODUCTION)
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(
        authInterceptor: AuthenticationInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        playServicesVersionHeaderInterceptor: PlayServicesVersionHeaderInterceptor,
        loupeNetworkInterceptor: DebuggerNetworkInterceptor,
        manager: OauthTokenManager
    ): OkHttpClient {
        // Connect, read and write each get their own TIMEOUT_SECONDS limit, 20 seconds apiece,
        // rather than one shared budget. Application interceptors run in the order added, so
        // authentication handles the request first and each later interceptor sees what the
        // earlier ones produced. The non-user and widget clients below edit this same list to
        // replace entries.
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(playServicesVersionHeaderInterceptor)
            .addInterceptor(ProductHeaderInterceptor(ProductHeader.APP))
            .addInterceptor(loupeNetworkInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request())
            })
            .build()
    }

    @Provides
    @Singleton
    fun provideNetworkIdlingResource(
        @OkHttpClientUS okHttpClient: OkHttpClient
    ): NetworkIdlingResource {
        return NetworkIdlingResource().create("okhttp", okHttpClient)
    }

    @Provides
    @Singleton
    @OkHttpClientUS
    fun providesOkHttpClientUS(
        authInterceptorUS: AuthenticationInterceptorUS,
        userAgentInterceptor: UserAgentInterceptor,
        playServicesVersionHeaderInterceptor: PlayServicesVersionHeaderInterceptor,
        loupeNetworkInterceptor: DebuggerNetworkInterceptor,
        manager: OauthTokenManager
    ): OkHttpClient {
        // Same timeouts and chain as the default client except that the first interceptor is the
        // US authentication one, so any change to one chain has to be repeated here to keep the
        // two alike.
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(authInterceptorUS)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(playServicesVersionHeaderInterceptor)
            .addInterceptor(ProductHeaderInterceptor(ProductHeader.APP))
            .addInterceptor(loupeNetworkInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(Interceptor { chain ->
                chain.proceed(chain.request())
            })
            .build()
    }

    @Provides
    @Singleton
    @NonUserOkHttpClient
    fun providesNonUserOkHttpClient(
        authInterceptor: NonUserAuthenticationInterceptor,
        okHttpClient: OkHttpClient
    ): OkHttpClient {
        // newBuilder starts from the singleton user client's settings, so timeouts and the rest of
        // the chain are inherited; OkHttp builders made this way share the connection pool and
        // dispatcher with the original client.
        val builder = okHttpClient.newBuilder()
        // This is the builder's own mutable list of application interceptors, so editing it shapes
        // the client that build() returns without touching the source client.
        val interceptors = builder.interceptors()

        // Swap the user auth interceptor for the non-user one
        interceptors.forEachIndexed { index, interceptor ->
            if (interceptor is AuthenticationInterceptor) {
                // Setting by index keeps the list size and order, so the non-user interceptor runs
                // in the same first slot as the one it replaces; if no AuthenticationInterceptor
                // is found, the copy is built with the chain unchanged.
                interceptors[index] = authInterceptor
            }
        }

        return builder.build()
    }

    @Provides
    @Singleton
    @NonUserOkHttpClientUS
    fun providesNonUserOkHttpClientUS(
        nonUserAuthenticationInterceptorUS: NonUserAuthenticationInterceptorUS,
        @OkHttpClientUS okHttpClientUS: OkHttpClient
    ): OkHttpClient {
        // Mirrors the non-user client above, but starts from the US client and matches
        // AuthenticationInterceptorUS instead.
        val builder = okHttpClientUS.newBuilder()
        val interceptors = builder.interceptors()

        interceptors.forEachIndexed { index, interceptor ->
            if (interceptor is AuthenticationInterceptorUS) {
                interceptors[index] = nonUserAuthenticationInterceptorUS
            }
        }

        return builder.build()
    }

    @Provides
    fun providesPersister(): Persister {
        // The converter binding below is added after the Persister is built; this works because
        // the strategy keeps a reference to this same registry and consults it when reading and
        // writing XML.
        val registry = Registry()
        val strategy = RegistryStrategy(registry)
        val persister = Persister(strategy)

        try {
            // Registry.bind is declared to throw a checked Exception. On failure the error is
            // logged and the Persister is still returned, only without the custom converter, so
            // VerifyAuthorizationResponse falls back to the default XML mapping.
            registry.bind(
                VerifyAuthorizationResponse::class.java,
                VerifyAuthorizationConverter()
            )
        } catch (e: Exception) {
            Timber.e(e)
        }

        return persister
    }

    @Provides
    fun providesJsonConverterFactory(): Converter.Factory {
        // ignoreUnknownKeys lets responses carry fields the models lack: a body such as
        // {"id":1,"extra":true} decodes into a model that declares only id instead of throwing.
        return Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())
    }

    @Provides
    @Singleton
    @BlackboardRetrofit
    fun providesBlackboardRetrofit(
        client: OkHttpClient,
        environment: Environment,
        persister: Persister,
        jsonConverter: Converter.Factory
    ): Retrofit {
        // Retrofit asks converter factories in the order added, so the non-strict XML factory gets
        // the first chance at every body type and the JSON factory only sees what it declines.
        // Non-strict parsing skips XML elements the model does not declare. Retrofit rejects a
        // base URL whose path does not end in a slash, so getFullBaseUrl must return one.
        return Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
            .addConverterFactory(jsonConverter)
            .baseUrl(environment.getFullBaseUrl())
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @BlackboardRetrofitUS
    fun providesBlackboardRetrofitUS(
        @OkHttpClientUS clientUS: OkHttpClient,
        @EnvironmentUS environmentUS: Environment,
        persister: Persister,
        jsonConverter: Converter.Factory
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
            .addConverterFactory(jsonConverter)
            .baseUrl(environmentUS.getFullBaseUrl())
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(clientUS)
            .build()
    }

    @Provides
    @Singleton
    @TemporaryJsonRetrofit
    fun providesTemporaryJsonRetrofit(
        @OkHttpClientUS clientUS: OkHttpClient,
        @EnvironmentUS environmentUS: Environment,
        environment: Environment,
        client: OkHttpClient,
        jsonConverter: Converter.Factory
    ): Retrofit {
        // Registers only the JSON converter, so every body on this Retrofit goes through kotlinx
        // serialization. It targets the switchable environment through the default user client.
        return Retrofit.Builder()
            .addConverterFactory(jsonConverter)
            .baseUrl(environment.getFullBaseUrl())
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @NonUserRetrofitClient
    fun providesNonUserRetrofit(
        @NonUserOkHttpClient client: OkHttpClient,
        environment: Environment,
        persister: Persister
    ): Retrofit {
        // No JSON converter is registered here, so APIs on this Retrofit exchange only XML bodies
        // or the raw body types Retrofit handles itself.
        return Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
            .baseUrl(environment.getFullBaseUrl())
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @NonUserRetrofitClientIDX
    fun providesNonUserRetrofitIDX(
        @NonUserOkHttpClientUS client: OkHttpClient,
        environment: Environment
    ): Retrofit {
        // Unknown environment keys fall back to production
        val idxEnvironment = IdxEnvironment.from(environment.environmentKey) ?: IdxEnvironment.PROD
        // The IDX base URL always points at the CONSUMER_WEB resource of the mapped environment.
        // This Retrofit pairs it with the US non-user client and Gson rather than the XML or
        // kotlinx converters, and it is unscoped, so each injection builds a new one.
        val idxBaseURL = idxEnvironment.getBaseURLForAPIResource(APIResources.APIResource.CONSUMER_WEB)
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(idxBaseURL)
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    @NonUserRetrofitClientUS
    fun providesNonUserRetrofitUS(
        @NonUserOkHttpClientUS clientUS: OkHttpClient,
        @EnvironmentUS environmentUS: Environment,
        persister: Persister
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
            .baseUrl(environmentUS.getFullBaseUrl())
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(clientUS)
            .build()
    }

    @Provides
    fun providesSchedulers(): RxSchedulers {
        return DefaultSchedulers()
    }

    @Provides
    fun providesSiteApi(@BlackboardRetrofit retrofit: Retrofit): SiteApi {
        // Retrofit.create returns a proxy implementing the interface whose calls go through the
        // singleton Blackboard Retrofit; this provider is unscoped, so each injection gets a new
        // proxy over that same Retrofit.
        return retrofit.create(SiteApi::class.java)
    }

    @Provides
    fun providesSiteApiUS(@BlackboardRetrofitUS retrofitUS: Retrofit): SiteApiUS {
        return retrofitUS.create(SiteApiUS::class.java)
    }

    @Provides
    fun providesNonAuthSiteApi(@NonUserRetrofitClient retrofit: Retrofit): NonAuthSiteApi {
        return retrofit.create(NonAuthSiteApi::class.java)
    }

    @Provides
    fun providesIdxAPIService(@NonUserRetrofitClientIDX retrofit: Retrofit): IdxAPIService {
        return retrofit.create(IdxAPIService::class.java)
    }

    @Provides
    @NonAuthSiteApiUS
    fun providesNonAuthSiteApiUS(@NonUserRetrofitClientUS retrofit: Retrofit): NonAuthSiteApi {
        // Same NonAuthSiteApi interface as above, but the qualifier routes it to the US non-user
        // Retrofit, so injection sites choose the endpoint by qualifier alone.
        return retrofit.create(NonAuthSiteApi::class.java)
    }

    @Provides
    fun providesTemporaryAccountsApi(@TemporaryJsonRetrofit retrofit: Retrofit): TemporaryAccountsApi {
        return retrofit.create(TemporaryAccountsApi::class.java)
    }

    @Provides
    fun providesSignedOutMobileCredentialApi(@NonUserRetrofitClient retrofit: Retrofit): SignedOutMobileCredentialApi {
        // Shares the non-user Retrofit with NonAuthSiteApi, so it gets the same XML-only
        // conversion and the swapped non-user authentication.
        return retrofit.create(SignedOutMobileCredentialApi::class.java)
    }

    @Provides
    fun providesCompositeDisposable(): CompositeDisposable {
        // Unscoped, so each injection site gets its own CompositeDisposable, and clearing one does
        // not dispose subscriptions held by another.
        return CompositeDisposable()
    }

    @Provides
    @Singleton
    @WidgetOauthTokenManager
    fun providesWidgetOauthTokenProvider(): OauthTokenManager {
        // Built by its constructor here, so the widget token manager is its own object, apart from
        // the unqualified OauthTokenManager the main clients use; the singleton scope keeps the
        // widget client and the widget writer on this one instance.
        return OauthTokenManager()
    }

    @Provides
    @WidgetOkHttpClient
    fun providesWidgetOkHttpClient(
        @WidgetOauthTokenManager authTokenManager: OauthTokenManager,
        client: OkHttpClient,
        environment: Environment
    ): OkHttpClient {
        // Copies the default user client and then replaces two of its interceptors in place. In
        // the default chain of auth, user agent, Play Services version, product header, debugger,
        // logging and pass-through, slot 0 ends up signing with the widget token manager and slot
        // 3 sends ProductHeader.WIDGET. The other slots are left as they were.
        val builder = client.newBuilder()
        val interceptors = builder.interceptors()

        // Widget requests use their own token manager and product header
        interceptors.forEachIndexed { index, interceptor ->
            if (interceptor is AuthenticationInterceptor) {
                // A new AuthenticationInterceptor is built for each widget client, with a fresh
                // OkHttpOauthSigner for the current environment, rather than reusing the injected
                // user interceptor.
                interceptors[index] = AuthenticationInterceptor(
                    OkHttpOauthSigner(environment),
                    authTokenManager
                )
            }
            // Not an else branch: each element is tested against both types using the original
            // element handed to the lambda, so a replacement made just above is never tested
            // again.
            if (interceptor is ProductHeaderInterceptor) {
                interceptors[index] = ProductHeaderInterceptor(ProductHeader.WIDGET)
            }
        }

        return builder.build()
    }

    @Provides
    fun providesWidgetApi(
        @WidgetOkHttpClient client: OkHttpClient,
        environment: Environment,
        persister: Persister
    ): WidgetApi {
        // Built inside the provider rather than as a qualified singleton, so each injection of
        // WidgetApi creates a new Retrofit over a new widget client; only XML conversion is
        // registered.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
            .addCallAdapterFactory(BBErrorCallAdapterFactory.create())
            .client(client)
            .baseUrl(environment.getFullBaseUrl())
            .build()

        return retrofit.create(WidgetApi::class.java)
    }

    @Provides
    @Singleton
    fun providesOauthTokenProvider(manager: OauthTokenManager): OauthTokenProvider {
        // OauthTokenProvider and OauthTokenWriter both resolve to the injected OauthTokenManager.
        // A token written through the writer is therefore the one the provider reads back,
        // provided that manager binding yields one shared instance.
        return manager
    }

    @Provides
    @Singleton
    fun providesOauthTokenWriter(manager: OauthTokenManager): OauthTokenWriter {
        return manager
    }

    @Provides
    @Singleton
    @WidgetOauthTokenWriter
    fun providesWidgetOauthTokenWriter(
        @WidgetOauthTokenManager tokenManager: OauthTokenManager
    ): OauthTokenWriter {
        // Exposes the widget manager through the writer interface under its own qualifier, so code
        // storing widget tokens writes to the widget manager and not to the main app's token
        // store.
        return tokenManager
    }

    companion object {
        /**
         * Applied separately to connect, read and write on both user clients and inherited by
         * every client copied from them with newBuilder.
         */
        private const val TIMEOUT_SECONDS = 20
    }
}
