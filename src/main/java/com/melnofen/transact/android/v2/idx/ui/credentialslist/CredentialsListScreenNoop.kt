/*
 * Singleton function whose invoke does nothing, usable wherever a callback is required.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object CredentialsListScreenNoop : () -> Unit {
    override fun invoke() {}
}
