/*
 * Public contract pairing a current-environment provider with a debugger plugin. The empty
 * companion is the receiver for the create extension.
 */
package com.livefront.debugger.environment

import com.livefront.debugger.core.DebuggerPlugin

interface DebuggerEnvironment<T : Environment> {

    val environmentSwitcherProvider: EnvironmentSwitcherProvider<T>

    val plugin: DebuggerPlugin

    companion object
}
