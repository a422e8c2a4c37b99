package com.melnofen.transact.android.v2.idx.mc.viewmodels

import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.viewmodels.IDXState

/**
 * Subset of states for the verify mobile credential screen.
 *
 * The possible states include:
 *  * [Loading]: represents the loading state
 *  * [ShowCampusIDErrorWithRetry]: represents error during campus ID request
 *  * [ShowCampusIDView]: show campus ID view
 *  * [HideCampusIDView]: hide campus ID view
 *  * [ShowMobileCredentialAndImage]: credential successfully fetched
 *  * [ShowSamsungMobileCredentialAndImage]: credential successfully fetched, with Samsung credential
 *  * [Default]: represents the default state
 */
sealed class VerifyAuthState : IDXState {

    /**
     * Default state
     */
    data object Default : VerifyAuthState()

    /**
     * Loading spinner is shown
     */
    data object Loading : VerifyAuthState()

    /**
     * Campus ID request failed; [handler] retries it
     */
    data class ShowCampusIDErrorWithRetry(val handler: () -> Unit) : VerifyAuthState()

    /**
     * Verify mobile credential state with the fetched credential and image
     */
    data class ShowMobileCredentialAndImage(
        val mobileCredential: CredentialResponse,
        val imageHexString: String?,
        val publicPartnerId: String?
    ) : VerifyAuthState()

    /**
     * Credential successfully fetched, with Samsung credential. Carries the same data as
     * ShowMobileCredentialAndImage plus light and dark bitmap strings, but names the credential
     * credentialResponse rather than mobileCredential, so code handling both states must read each
     * separately. Every image field is nullable, so any of them may be absent.
     */
    data class ShowSamsungMobileCredentialAndImage(
        val credentialResponse: CredentialResponse,
        val imageHexString: String?,
        val publicPartnerId: String?,
        val bitmapImageStringLight: String?,
        val bitmapImageStringDark: String?
    ) : VerifyAuthState()

    /**
     * Show campus ID view
     */
    data object ShowCampusIDView : VerifyAuthState()

    /**
     * Hide campus ID view
     */
    data object HideCampusIDView : VerifyAuthState()
}
