package com.livefront.debugger.environment

import android.content.SharedPreferences
import com.livefront.debugger.environment.internal.DebuggerEnvironmentImpl
import com.livefront.sealedenum.SealedEnum

/**
 * Initializes a [DebuggerEnvironment]. This no-op implementation ignores [preferences],
 * [environmentSealedEnum] and [cleanupLambda], and always provides [defaultEnvironment].
 */
fun <T : Environment> DebuggerEnvironment.Companion.create(
    preferences: SharedPreferences,
    environmentSealedEnum: SealedEnum<T>,
    defaultEnvironment: T,
    cleanupLambda: () -> Unit = {},
): DebuggerEnvironment<T> = DebuggerEnvironmentImpl.create(
    defaultEnvironment = defaultEnvironment,
)
