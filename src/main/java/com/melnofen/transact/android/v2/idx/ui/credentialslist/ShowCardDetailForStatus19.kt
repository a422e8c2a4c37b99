/*
 * Internal object acting as a no-op function of no arguments.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus19 : Function0<Unit> {
    override fun invoke() {}
}
