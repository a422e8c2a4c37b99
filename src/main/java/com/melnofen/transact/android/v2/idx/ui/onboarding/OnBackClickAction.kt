/*
 * File-private handler forwarding each invocation to the wrapped back callback.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

private class OnBackClickAction(
    private val onBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackClick()
    }
}
