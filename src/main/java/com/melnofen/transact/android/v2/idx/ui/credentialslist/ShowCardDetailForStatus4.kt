/*
 * Module-internal singleton callback that ignores its invocation entirely and returns Unit.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailForStatus4 : Function0<Unit> {
    override fun invoke() {}
}
