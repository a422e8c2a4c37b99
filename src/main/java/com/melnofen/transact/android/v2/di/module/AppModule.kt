/*
 * Supplies app-wide Dagger bindings from the Application and BBDatabase given to the constructor:
 * context, resources, the two DAOs and a set of debugger tools. Each @Singleton tool object is
 * built once, and the network interceptor, feature flag manager, analytics transcriber and input
 * delegate are read from those single objects, so every consumer shares one instance. The network,
 * feature flag, environment and analytics objects each hand their plugin to DebuggerCore, so
 * Dagger must build them before it. When the environment is switched, the switcher's callback
 * wipes the database and stored preferences.
 */
package com.melnofen.transact.android.v2.di.module

import android.app.Application
import android.content.Context

import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.db.BBDatabase
import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager
import com.melnofen.transact.android.v2.dataControl.network.NetworkRequestScrubber
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.di.values
import com.melnofen.transact.android.v2.ui.BaseApplication
import com.livefront.debugger.analytics.AnalyticsTranscriber
import com.livefront.debugger.analytics.DebuggerAnalytics
import com.livefront.debugger.analytics.create
import com.livefront.debugger.core.DebuggerCore
import com.livefront.debugger.core.DebuggerInputDelegate
import com.livefront.debugger.core.create
import com.livefront.debugger.environment.DebuggerEnvironment
import com.livefront.debugger.environment.create
import com.livefront.debugger.featureflags.DebuggerFeatureFlags
import com.livefront.debugger.featureflags.FeatureFlagManager
import com.livefront.debugger.featureflags.create
import com.livefront.debugger.network.DebuggerNetwork
import com.livefront.debugger.network.DebuggerNetworkInterceptor
import com.livefront.debugger.network.create
import com.livefront.sealedenum.createSealedEnumFromEnumArray

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.internal.immutableListOf

@Module
class AppModule(private val application: Application, private val database: BBDatabase) {

    /**
     * The cast only widens the type, so any injected Context is the application itself, which
     * outlives every activity.
     */
    @Provides
    fun providesContext() = application as Context

    @Provides
    fun providesResources() = application.resources

    /**
     * The return type is inferred from bbDao(), and this is the binding that fills the BBDao
     * parameter of providesEnvironmentSwitcherProvider. It is unscoped, so every injection calls
     * bbDao() again.
     */
    @Provides
    fun providesDb() = database.bbDao()

    @Provides
    fun providesWalletProvidersDao(): WalletProvidersDao = database.walletProvidersDao()

    @Provides
    @Singleton
    fun providesLoupeNetwork(): DebuggerNetwork {
        return DebuggerNetwork.create(
            2026031801,
            "2026.3.1 (2026031801)",
            scrubber = NetworkRequestScrubber
        )
    }

    @Provides
    @Singleton
    fun providesLoupeNetworkInterceptor(loupeNetwork: DebuggerNetwork): DebuggerNetworkInterceptor {
        return loupeNetwork.interceptor
    }

    @Provides
    @Singleton
    fun providesLoupeFeatureFlags(): DebuggerFeatureFlags {
        // The cast requires the Application passed in to be a BaseApplication, or the first
        // injection throws ClassCastException. Flags live in its default shared preferences, and
        // the list holds the featureFlag of every EAccountsFeatureFlags value.
        return DebuggerFeatureFlags.create(
            (application as BaseApplication).defaultSharedPreferences,
            EAccountsFeatureFlags.values.map { it.featureFlag }
        )
    }

    @Provides
    @Singleton
    fun providesFeatureFlagManager(
        debuggerFeatureFlags: DebuggerFeatureFlags
    ): FeatureFlagManager {
        return debuggerFeatureFlags.featureFlagManager
    }

    @Provides
    @Singleton
    fun providesEnvironmentSwitcherProvider(
        context: Context,
        db: BBDao,
        preferencesManager: SharedPreferencesManager
    ): DebuggerEnvironment<EnvironmentOptions> {
        // The same cast applies here. The chosen environment is stored in the same default shared
        // preferences as the flags, with EnvironmentOptions wrapped as a sealed enum and the
        // production endpoint passed as well.
        return DebuggerEnvironment.create(
            (application as BaseApplication).defaultSharedPreferences,
            createSealedEnumFromEnumArray(EnvironmentOptions.values(), EnvironmentOptions::class),
            Environment.getProductionEndpoint(context)
        ) {
            // Wipe stored data when the environment is switched
            db.clearDatabase()
            // This runs after clearDatabase inside the switch callback, so neither rows nor
            // preference entries from the previous environment carry over.
            preferencesManager.clearAllEntries()
        }
    }

    @Provides
    @Singleton
    fun providesLoupeAnalytics(): DebuggerAnalytics {
        return DebuggerAnalytics.create()
    }

    @Provides
    @Singleton
    fun providesAnalyticsTranscriber(loupeAnalytics: DebuggerAnalytics): AnalyticsTranscriber {
        return loupeAnalytics.transcriber
    }

    @Provides
    @Singleton
    fun providesLoupeCore(
        loupeNetwork: DebuggerNetwork,
        loupeFeatureFlags: DebuggerFeatureFlags,
        environmentSwitcherProvider: DebuggerEnvironment<EnvironmentOptions>,
        loupeAnalytics: DebuggerAnalytics
    ): DebuggerCore {
        // This list fixes the plugin order given to DebuggerCore.
        return DebuggerCore.create(
            immutableListOf(
                loupeNetwork.plugin,
                loupeFeatureFlags.plugin,
                environmentSwitcherProvider.plugin,
                loupeAnalytics.plugin
            )
        )
    }

    @Provides
    @Singleton
    fun providesDebuggerInputDelegate(core: DebuggerCore): DebuggerInputDelegate {
        // This lets a class inject the input delegate without asking for DebuggerCore itself.
        return core.inputDelegate
    }

}
