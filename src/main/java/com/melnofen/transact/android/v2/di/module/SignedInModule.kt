/*
 * Supplies Dagger bindings for a signed-in session from the portal info and sign-out provider
 * handed to the constructor. Two Retrofit instances share the injected OkHttpClient and a base URL
 * that the environment resolves for this portal. One reads XML through a non-strict Simple XML
 * persister, and the other uses the injected JSON converter factory. Each API interface is created
 * from the qualified Retrofit that matches its wire format, and both Retrofits add the
 * BBErrorCallAdapterFactory call adapter. The same sign-out provider also builds the expired-token
 * monitor.
 */
package com.melnofen.transact.android.v2.di.module

import com.melnofen.transact.android.v2.dataControl.network.BBErrorCallAdapterFactory
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsApi
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsJsonApi
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdApi
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdXmlApi
import com.melnofen.transact.android.v2.dataControl.network.api.CardApi
import com.melnofen.transact.android.v2.dataControl.network.api.CardJsonApi
import com.melnofen.transact.android.v2.dataControl.network.api.GetAuthorisedWalletProvidersApi
import com.melnofen.transact.android.v2.dataControl.network.api.SubmitPhotoApi
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.di.qualifier.JsonRetrofit
import com.melnofen.transact.android.v2.di.qualifier.PortalRetrofit
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.DefaultExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.SignOutProvider
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Dependencies (like [Retrofit Retrofits] and APIs) we can use for signed in state (user's session).
 * Base url's are according to the [ILoginPortalInfo]/user sign in/workflow.
 */
@Module
class SignedInModule(private val portalInfo: ILoginPortalInfo,
                     private val signOutProvider: SignOutProvider,
                     private val environmentKey: String) {

    /**
     * Returns the exact object passed to the constructor, so every consumer in this graph sees the
     * same portal.
     */
    @Provides
    fun providesLoginPortalInfo(): ILoginPortalInfo = portalInfo

    @Provides
    fun providesSignOutProvider(): SignOutProvider = signOutProvider

    /**
     * The qualifier keeps this XML instance apart from the JSON one, since both are bound as plain
     * Retrofit.
     */
    @Provides
    @PortalRetrofit
    fun providesPortalRetrofit(client: OkHttpClient, environment: Environment, persister: Persister): Retrofit {
        // No scope annotation is present, so Dagger calls this for each injection point and builds
        // a new Retrofit each time.
        return Retrofit.Builder()
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(persister))
                .baseUrl(environment.getBaseUrlForPortalInfo(portalInfo))
                .addCallAdapterFactory(BBErrorCallAdapterFactory.create()).client(client).build()
    }

    @Provides
    @JsonRetrofit
    fun providesPortalJsonRetrofit(client: OkHttpClient, environment: Environment, jsonConverter: Converter.Factory): Retrofit {
        // The JSON converter is injected, so its configuration is decided wherever that factory is
        // provided.
        return Retrofit.Builder().addConverterFactory(jsonConverter)
                .baseUrl(environment.getBaseUrlForPortalInfo(portalInfo))
                .addCallAdapterFactory(BBErrorCallAdapterFactory.create()).client(client).build()
    }

    /**
     * Uses the XML Retrofit; injecting the JSON qualifier instead would mis-parse these responses.
     */
    @Provides
    fun providesAccountsApi(@PortalRetrofit retrofit: Retrofit): AccountsApi {
        return retrofit.create(AccountsApi::class.java)
    }

    @Provides
    fun providesGetAuthorisedWalletProvidersApi(@JsonRetrofit retrofit: Retrofit): GetAuthorisedWalletProvidersApi {
        return retrofit.create(GetAuthorisedWalletProvidersApi::class.java)
    }

    @Provides
    fun providesJsonAccountsApi(@JsonRetrofit retrofit: Retrofit): AccountsJsonApi {
        return retrofit.create(AccountsJsonApi::class.java)
    }

    @Provides
    fun providesCardJsonApi(@JsonRetrofit retrofit: Retrofit): CardJsonApi {
        return retrofit.create(CardJsonApi::class.java)
    }


    /**
     * Uses XML, while the card JSON API above uses the JSON Retrofit against the same base URL.
     */
    @Provides
    fun providesCardApi(@PortalRetrofit retrofit: Retrofit): CardApi {
        return retrofit.create(CardApi::class.java)
    }

    @Provides
    fun providesCampusIdApi(@JsonRetrofit retrofit: Retrofit): CampusIdApi {
        return retrofit.create(CampusIdApi::class.java)
    }

    /**
     * Companion to the JSON campus ID API above; it differs only in the Retrofit, and so the
     * converter, it is built from.
     */
    @Provides
    fun providesCampusIdXmlApi(@PortalRetrofit retrofit: Retrofit): CampusIdXmlApi {
        return retrofit.create(CampusIdXmlApi::class.java)
    }

    /**
     * Reads the features nested in the portal info, so they change only when the module is rebuilt
     * with other portal info.
     */
    @Provides
    fun providesInstitutionFeatures(): IInstitutionFeatures {
        return portalInfo.institutionFeatures
    }

    /**
     * The provider parameter resolves to the binding above, so the monitor signs out through the
     * session's own provider.
     */
    @Provides
    fun providesExpiredTokenMonitor(signOutProvider: SignOutProvider): ExpiredTokenMonitor = DefaultExpiredTokenMonitor(signOutProvider)

    /**
     * Built from the JSON Retrofit, so requests and responses pass through the injected JSON
     * converter.
     */
    @Provides
    fun providesSubmitPhotoApi(@JsonRetrofit jsonRetrofit: Retrofit) : SubmitPhotoApi {
        return jsonRetrofit.create(SubmitPhotoApi::class.java)
    }


}
