/*
 * A singleton callback taking no arguments that does nothing when called.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus10 : Function0<Unit> {
    override fun invoke() {}
}
