/*
 * Wraps the given callback as a function object, so each invoke runs onMarkAsFound exactly once.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal class MarkAsFoundAction(
    private val onMarkAsFound: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onMarkAsFound()
    }
}
