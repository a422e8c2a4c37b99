/*
 * Models each full-screen modal state as a closed set of subtypes, so a caller can match on the
 * subtype to decide what to show. Most states carry their display text, a BrandedStyler and the
 * callback to run when the user accepts or taps.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler

/**
 * Represents the possible state of the full screen modal
 */
sealed class FullScreenModalViewBinding {

    data class AcceptTerms(val termsText: String, val brandedStyler: BrandedStyler, val acceptListener: () -> Unit) : FullScreenModalViewBinding()
    data class SetupMFA(val setupMFAButtonText: String, val brandedStyler: BrandedStyler, val acceptListener: () -> Unit) : FullScreenModalViewBinding()
    data class AddToGPay(val acceptListener: () -> Unit) : FullScreenModalViewBinding()
    object DeprecationWarning: FullScreenModalViewBinding()
    data object SplashScreen: FullScreenModalViewBinding()
    /**
     * The url may be null. canDismiss is only stored here, and nothing in this type enforces it.
     */
    data class GeneralKillSwitch(val canDismiss: Boolean, val title: String, val message: String, val url: String?, val buttonTapListener: () -> Unit): FullScreenModalViewBinding()

}
