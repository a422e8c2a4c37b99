/*
 * Parameterless callback singleton that performs nothing when invoked, safe to pass repeatedly.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object CredentialDetailScreenPreviewAction : () -> Unit {
    override fun invoke() {}
}
