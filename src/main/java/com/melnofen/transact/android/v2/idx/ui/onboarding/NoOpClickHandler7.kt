/*
 * Another file-private handler object whose invocation does nothing, returning Unit.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

// No-op implementation
private object NoOpClickHandler7 : () -> Unit {
    override fun invoke() = Unit
}
