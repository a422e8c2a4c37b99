/*
 * Dagger component implementing DebuggerEnvironment over the base Environment type. Its factory
 * binds the supplied default environment into the graph so the switcher provider can receive it.
 */
package com.livefront.debugger.environment.internal.di

import com.livefront.debugger.environment.DebuggerEnvironment
import com.livefront.debugger.environment.Environment
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SingletonModule::class])
internal interface SingletonComponent : DebuggerEnvironment<Environment> {

    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance defaultEnvironment: Environment,
        ): SingletonComponent
    }
}
