/*
 * Shared no-op action object; calling it changes no state and returns immediately.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object CredentialDetailScreenLightPreviewAction : () -> Unit {
    override fun invoke() {}
}
