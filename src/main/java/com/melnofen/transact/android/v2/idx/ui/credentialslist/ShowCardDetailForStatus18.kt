/*
 * Holds an empty zero-argument action, usable where a no-argument function is expected.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus18 : Function0<Unit> {
    override fun invoke() {}
}
