/*
 * Singleton no-argument action whose invoke body is empty and returns without effect.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal object ShowCardDetailAction1 : () -> Unit {
    override fun invoke() {}
}
