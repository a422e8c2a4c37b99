/*
 * Provides a stateless no-argument callback whose invocation has no effect.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus1 : Function0<Unit> {
    override fun invoke() {}
}
