package com.melnofen.transact.android.v2.idx.ui.onboarding

import timber.log.Timber

// Action to handle auth cancellation by navigating back and logging
internal class AuthCancelAction(private val onBackClick: () -> Unit) : () -> Unit {
    /**
     * Logs the cancellation, then runs the same back navigation as a back press.
     */
    override fun invoke() {
        Timber.d("onAuthCancel")
        onBackClick()
    }
}
