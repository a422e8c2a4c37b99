/*
 * Zero-argument function object whose call does nothing and returns Unit.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus2 : Function0<Unit> {
    override fun invoke() {}
}
