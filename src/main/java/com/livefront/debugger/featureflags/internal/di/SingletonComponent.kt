/*
 * Declares the Dagger graph that fulfils DebuggerFeatureFlags. Its factory takes the preferences
 * and flag list as bound instances, so any binding in the graph can inject them.
 */
package com.livefront.debugger.featureflags.internal.di

import android.content.SharedPreferences
import com.livefront.debugger.featureflags.DebuggerFeatureFlags
import com.livefront.debugger.featureflags.FeatureFlag
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SingletonModule::class])
internal interface SingletonComponent : DebuggerFeatureFlags {
    @Component.Factory
    fun interface Factory {
        /**
         * JvmSuppressWildcards keeps the bound key as exactly List<FeatureFlag<*>>, so injection
         * sites of that type match it.
         */
        fun create(
            @BindsInstance
            preferences: SharedPreferences,
            @BindsInstance
            featureFlagValues: List<@JvmSuppressWildcards FeatureFlag<*>>
        ): SingletonComponent
    }
}
