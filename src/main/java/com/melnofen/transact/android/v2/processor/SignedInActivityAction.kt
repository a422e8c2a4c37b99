/*
 * Sealed set of signed-in actions: the expiring-session dialog's extend, timeout and logout
 * choices, a restart, a session start with a callback, and an explicit logout; a `when` over them
 * can be exhaustive.
 */
package com.melnofen.transact.android.v2.processor

sealed class SignedInActivityAction {
    data class ExpiringSessionDialogExtend(val isRefreshTokenPresent: Boolean, val environmentKey: String) : SignedInActivityAction()

    object ExpiringSessionDialogTimeout : SignedInActivityAction()
    object ExpiringSessionDialogLogout : SignedInActivityAction()

    data class OnRestart(val isRefreshTokenPresent: Boolean, val environmentKey: String) : SignedInActivityAction()

    /**
     * Holds a function value, so two instances compare equal only when they share the same lambda
     * instance.
     */
    data class StartSession(val millis: Long, val everySecond: (Long) -> Unit) : SignedInActivityAction()

    object UserExplicitLogout : SignedInActivityAction()
}
