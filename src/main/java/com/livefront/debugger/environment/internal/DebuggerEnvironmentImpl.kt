/*
 * Builds the environment Dagger component from a default environment and returns that component
 * itself as the typed DebuggerEnvironment.
 */
package com.livefront.debugger.environment.internal

import com.livefront.debugger.environment.DebuggerEnvironment
import com.livefront.debugger.environment.Environment
import com.livefront.debugger.environment.internal.di.DaggerSingletonComponent
import com.livefront.debugger.environment.internal.di.SingletonComponent

internal object DebuggerEnvironmentImpl {

    private lateinit var componentInstance: SingletonComponent

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Environment> create(
        defaultEnvironment: T,
    ): DebuggerEnvironment<T> {
        // Each call replaces the stored component with one built around the given default.
        componentInstance = DaggerSingletonComponent.factory().create(defaultEnvironment)
        // The component is declared over Environment, so this cast to T is unchecked. It holds
        // because currentEnvironment returns the bound defaultEnvironment, which is a T.
        return componentInstance as DebuggerEnvironment<T>
    }
}
