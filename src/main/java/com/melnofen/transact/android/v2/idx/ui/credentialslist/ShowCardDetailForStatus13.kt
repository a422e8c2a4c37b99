/*
 * Singleton zero-argument function whose invoke body is empty, returning Unit.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus13 : Function0<Unit> {
    override fun invoke() {}
}
