/*
 * Provider that never switches. currentEnvironment always returns the defaultEnvironment given at
 * construction, which Dagger injects from the instance bound by the component factory.
 */
package com.livefront.debugger.environment.internal

import com.livefront.debugger.environment.Environment
import com.livefront.debugger.environment.EnvironmentSwitcherProvider
import javax.inject.Inject

@Suppress("unused")
internal class NoopEnvironmentSwitcherProvider<T : Environment> @Inject constructor(
    val defaultEnvironment: T,
) : EnvironmentSwitcherProvider<T> {
    override val currentEnvironment: T
        get() = defaultEnvironment
}
