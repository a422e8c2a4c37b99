/*
 * Declares the Koin modules that wire up networking, the repository, managers, view models, the
 * Room database and the application provider. Each module is built by passing a block with a
 * Module receiver to module(), so the same declarations can be reused elsewhere. Koin does not
 * resolve anything when these declarations are made, only when an instance is first requested.
 */
package com.melnofen.transact.android.v2.idx.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.melnofen.transact.android.v2.idx.api.APiService
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.db.MIGRATION_2_3
import com.melnofen.transact.android.v2.idx.db.MIGRATION_3_4
import com.melnofen.transact.android.v2.idx.db.MIGRATION_4_5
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
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each single is created lazily on its first request and then shared, so listing order does not
 * matter. What matters is that every type pulled in by a factory is registered in some loaded
 * module.
 */
val networkModuleBlock: Module.() -> Unit = {

    single<IUserAgentProvider> { userAgentProviderFactory() }

    single { userAgentInterceptorFactory() }

    single { httpClientFactory() }

    single { converterFactoryFactory() }

    single { retrofitFactory() }

    single { rapidCheckoutBaseUrlFactory() }

    single<APiService> { apiServiceFactory() }


    single<InstitutionThemeAPI> { provideInstitutionThemeAPI(get()) }

    single<MobileCredentialAPI> { provideMobileCredentialAPI(get()) }

    single<EnrollDeviceAPI> { enrollDeviceApiFactory() }

    single<EnvironmentManager> { environmentManagerFactory() }

    single<AuthenticatedAPIProvider>(named(APIResources.APIResource.MC.value)) {
        // Both API providers share one type, so each is registered only under a qualifier. An
        // unqualified request for AuthenticatedAPIProvider finds neither, and callers must pass
        // named() with the same resource value.
        authenticatedApiProviderMcFactory()
    }

    single<AuthenticatedAPIProvider>(named(APIResources.APIResource.CONSUMER_WEB.value)) {
        // The resource entries below are bound under the same names, so a qualified request for
        // either the provider or the resource returns the matching pair.
        authenticatedApiProviderConsumerWebFactory()
    }

    single(named(APIResources.APIResource.CONSUMER_WEB.value)) { APIResources.APIResource.CONSUMER_WEB }

    single(named(APIResources.APIResource.MC.value)) { APIResources.APIResource.MC }
}

/**
 * factory builds a new Repository for every injection, each wrapping whatever get() resolves for
 * its constructor argument.
 */
val repositoryModuleBlock: Module.() -> Unit = {
    factory { Repository(get()) }
}

// Injection parameters that select the consumer web API resource.
val consumerWebParameters = {
    parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
}

val networkModule = module(moduleDeclaration = networkModuleBlock)

val networkDataSourceModule = module(moduleDeclaration = networkDataSourceModuleBlock)

val repositoryModule = module(moduleDeclaration = repositoryModuleBlock)

/**
 * Built like the other modules, from a block passed to module().
 */
val managerModule = module(moduleDeclaration = ManagerModuleLambda)

val viewModelModule = module(moduleDeclaration = viewModelModuleBlock)

//Room
val databaseModule = module {
    // The Context comes from the container, and single keeps one database per Koin container.
    single<IdxDatabase> { provideIdxDatabase(get()) }
}

fun provideIdxDatabase(applicationContext: Context): IdxDatabase {
    // Same file and migrations as BaseApplication's instance: upgrades run along 2->5; an older
    // installed schema with no migration path fails when the database opens.
    return Room.databaseBuilder(
        applicationContext,
        IdxDatabase::class.java,
        "idx-database"
    )
        .addMigrations(
            MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5
        )
        .build()
}

//Application
val applicationModule = module {
    single<ApplicationProvider> { provideApplication(get()) }
}

/**
 * The cast throws ClassCastException if the registered Application does not implement
 * ApplicationProvider. Because the definition is lazy, this only happens on the first request.
 */
fun provideApplication(context: Application): ApplicationProvider {
    return context as ApplicationProvider
}

//EnvironmentManager
fun provideEnvironmentManager(context: Context): EnvironmentManager {
    // Every call constructs a new EnvironmentManager from the given context, so nothing is shared
    // between callers.
    return EnvironmentManager(context)
}
