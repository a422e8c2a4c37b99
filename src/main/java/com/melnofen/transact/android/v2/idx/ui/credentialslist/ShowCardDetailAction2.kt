/*
 * Stateless callback object; invoking it does nothing and needs no arguments.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailAction2 : () -> Unit {
    override fun invoke() {}
}
