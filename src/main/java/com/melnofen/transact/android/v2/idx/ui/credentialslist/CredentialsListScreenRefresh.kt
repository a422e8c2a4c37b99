/*
 * Wraps onRefresh as a function object, and each invoke calls it once.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal class CredentialsListScreenRefresh(
    private val onRefresh: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onRefresh()
    }
}
