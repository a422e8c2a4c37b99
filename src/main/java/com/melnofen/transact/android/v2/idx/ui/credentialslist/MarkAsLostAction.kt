/*
 * Function object that forwards every invoke straight to the stored onMarkAsLost callback.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal class MarkAsLostAction(
    private val onMarkAsLost: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onMarkAsLost()
    }
}
