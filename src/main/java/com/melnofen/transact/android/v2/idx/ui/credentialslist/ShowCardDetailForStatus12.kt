/*
 * Shared do-nothing function object, usable wherever a no-argument callback fits.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus12 : Function0<Unit> {
    override fun invoke() {}
}
