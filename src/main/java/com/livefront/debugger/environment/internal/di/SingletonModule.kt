/*
 * Dagger module mapping the plugin and switcher-provider interfaces to their no-op
 * implementations. These fill the two members the component inherits from DebuggerEnvironment.
 */
package com.livefront.debugger.environment.internal.di

import com.livefront.debugger.core.DebuggerPlugin
import com.livefront.debugger.environment.Environment
import com.livefront.debugger.environment.EnvironmentSwitcherProvider
import com.livefront.debugger.environment.internal.NoopEnvironmentDebuggerPlugin
import com.livefront.debugger.environment.internal.NoopEnvironmentSwitcherProvider
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
internal abstract class SingletonModule {

    @Binds
    abstract fun bindsDebuggerPlugin(
        plugin: NoopEnvironmentDebuggerPlugin,
    ): DebuggerPlugin

    /**
     * The provider is bound at Environment to match the component's type argument and the
     * Environment instance the factory binds. A narrower type here would have no instance to
     * inject.
     */
    @Binds
    abstract fun bindsEnvironmentSwitcherProvider(
        provider: NoopEnvironmentSwitcherProvider<Environment>,
    ): EnvironmentSwitcherProvider<Environment>
}
