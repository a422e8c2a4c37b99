/*
 * Dagger component that serves DebuggerCore's members from SingletonModule's bindings. Its factory
 * takes no arguments.
 */
package com.livefront.debugger.core.internal.di

import com.livefront.debugger.core.DebuggerCore
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [SingletonModule::class])
internal interface SingletonComponent : DebuggerCore {

    @Component.Factory
    interface Factory {

        fun create(): SingletonComponent
    }
}
