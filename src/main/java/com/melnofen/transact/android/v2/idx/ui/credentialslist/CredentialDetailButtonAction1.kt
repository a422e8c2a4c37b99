/*
 * Stateless function object whose invoke does nothing, usable wherever a no-argument action is
 * required.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object CredentialDetailButtonAction1 : () -> Unit {
    override fun invoke() {}
}
