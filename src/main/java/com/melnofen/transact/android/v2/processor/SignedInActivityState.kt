/*
 * Sealed set of states a signed-in screen reacts to: going to login either unconditionally or only
 * from the background, showing the splash, session expiry and expired dialogs, extending a
 * session, and removing the barcode shortcut.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class SignedInActivityState {
    object NavigateToLoginScreen: SignedInActivityState()
    object NavigateToLoginScreenIfInBackground: SignedInActivityState()
    object ShowSplashScreen: SignedInActivityState()
    data class ShowSessionExpiryDialog(val milliSecondsLeft: Long): SignedInActivityState()
    object ShowSessionExpiredDialog: SignedInActivityState()
    /**
     * This state and ExtendSession each carry the login portal that the session belongs to.
     */
    data class DismissExpiringSessionDialog(val portal: ILoginPortalInfo): SignedInActivityState()
    data class ExtendSession(val portal: ILoginPortalInfo): SignedInActivityState()
    object RemoveBarcodeShortcut: SignedInActivityState()
}
