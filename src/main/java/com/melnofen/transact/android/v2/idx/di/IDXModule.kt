package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.api.APiService
import com.melnofen.transact.android.v2.idx.manager.EnrollDeviceAPI
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialAPI
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.network.IUserAgentProvider
import com.melnofen.transact.android.v2.idx.network.UserAgentInterceptor
import com.melnofen.transact.android.v2.idx.repository.Repository
import com.melnofen.transact.android.v2.idx.repository.theme.InstitutionThemeAPI
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.AppDispatcherProvider
import com.melnofen.transact.android.v2.idx.utils.DispatcherProvider
import okhttp3.OkHttpClient
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    single<IUserAgentProvider> { userAgentProvider() }

    single { UserAgentInterceptor() }

    single { OkHttpClient() }

    single { GsonConverterFactory.create() }

    single { retrofit() }

    // This is the only unqualified String definition, so any unqualified get<String>() resolves to
    // it.
    single { "" }

    single<APiService> { aPiService(get()) }


    single<InstitutionThemeAPI> { provideInstitutionThemeAPI(get()) }

    single<MobileCredentialAPI> { provideMobileCredentialAPI(get()) }

    single<EnrollDeviceAPI> { enrollDeviceAPI() }

    single<EnvironmentManager> { environmentManager() }

    // Each resource gets its own singleton under its own qualifier, so the MC and consumer web
    // callers never share one provider instance.
    single<AuthenticatedAPIProvider>(named(APIResources.APIResource.MC.value)) {
        authenticatedAPIProvider()
    }

    single<AuthenticatedAPIProvider>(named(APIResources.APIResource.CONSUMER_WEB.value)) {
        authenticatedAPIProvider()
    }

    // These qualifiers reuse the provider names without clashing, because Koin keys each
    // definition by type plus qualifier.
    single(named(APIResources.APIResource.CONSUMER_WEB.value)) { APIResources.APIResource.CONSUMER_WEB }

    single(named(APIResources.APIResource.MC.value)) { APIResources.APIResource.MC }
}

val repositoryModule = module {
    // A factory builds a new Repository on each injection, while its dependency stays a shared
    // singleton.
    factory { Repository(get()) }
}

val viewModelModule = module {
    factory<DispatcherProvider> { AppDispatcherProvider() }
}

// Injection parameters that select the consumer web API resource.
val consumerWebParameters = {
    parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
}
