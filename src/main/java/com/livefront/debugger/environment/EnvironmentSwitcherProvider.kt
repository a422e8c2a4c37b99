/*
 * Exposes the environment of type T currently in effect.
 */
package com.livefront.debugger.environment

interface EnvironmentSwitcherProvider<T : Environment> {

    val currentEnvironment: T
}
