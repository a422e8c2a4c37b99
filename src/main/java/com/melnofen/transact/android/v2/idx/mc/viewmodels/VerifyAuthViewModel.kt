/*
 * Drives the verify-auth screen by turning a Verify action into a sequence of VerifyAuthState
 * emissions. A Verify action collects a data-store flag and, while it is true, checks
 * authorization, then fetches the device's mobile credentials and, when they name an owner, that
 * owner's image. The first credential's OEM type decides between a Google and a Samsung state; the
 * Samsung path also loads saved wallet providers to pick light and dark button images. Failures
 * fall back to the campus-ID states.
 */
package com.melnofen.transact.android.v2.idx.mc.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.mc.manager.VerifyAuthManager
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.mc.network.VerifyAuthResponse
import com.melnofen.transact.android.v2.idx.viewmodels.IDXBaseViewModel
import kotlinx.coroutines.launch

/**
 * Starts in VerifyAuthState.Default; the managers are used only from the Verify flow below.
 */
class VerifyAuthViewModel(
    private val verifyAuthManager: VerifyAuthManager,
    private val mobileCredentialManager: MobileCredentialManager,
    private val dataStoreManager: DataStoreManager,
    private val authorizedWalletsManager: AuthorizedWalletsManager
) : IDXBaseViewModel<VerifyAuthState, VerifyAuthAction>(VerifyAuthState.Default) {

    /**
     * Emits the state for the first mobile credential, with imageHexString as the owner's image or
     * null when none was loaded. Callers pass the class's own authorizedWalletsManager, which this
     * parameter shadows.
     */
    private suspend fun handleGoogleOrSamsungMobileCredential(
        imageHexString: String?,
        credentialResponse: CredentialResponse,
        verifyAuthResponse: VerifyAuthResponse,
        authorizedWalletsManager: AuthorizedWalletsManager
    ) {
        // This guard sends the user to the campus-ID view when there is no credential to show.
        if (credentialResponse.mobileCredentials.isEmpty()) {
            emitState(VerifyAuthState.ShowCampusIDView)
        } else {
            // Only the first credential is inspected; the when builds a candidate state, or null,
            // that the apply block then emits or uses to choose the Samsung path.
            credentialResponse.mobileCredentials.firstOrNull()?.let { mobileCredentials ->
                when (mobileCredentials.oemType) {
                    "google" -> {
                        VerifyAuthState.ShowMobileCredentialAndImage(
                            credentialResponse,
                            imageHexString,
                            verifyAuthResponse.publicPartnerId
                        )
                    }
                    "samsung" -> {
                        // The two nulls are button image slots; this instance only marks the
                        // Samsung case for the check below and is never emitted, since a new state
                        // with resolved images replaces it.
                        VerifyAuthState.ShowSamsungMobileCredentialAndImage(
                            credentialResponse,
                            imageHexString,
                            verifyAuthResponse.publicPartnerId,
                            null,
                            null
                        )
                    }
                    else -> {
                        // The when compares exact strings, so an OEM type such as 'Google' or any
                        // unknown value yields null, the apply is skipped and the current state
                        // stays unchanged.
                        null
                    }
                }
            }?.apply {
                if (this is VerifyAuthState.ShowSamsungMobileCredentialAndImage) {
                    // Only providers with oemId SAMSUNG001 count, and only the first of them with
                    // a non-null resource list is searched, even if that list is empty. Within it,
                    // non-primary condensed resources are split by theme, matched
                    // case-insensitively. Example: resources (light, content a), (dark, content
                    // null), (DARK, content b) give white a and black b, since both picks skip
                    // null content. A failed lookup shows the campus-ID view instead of Samsung
                    // without buttons.
                    authorizedWalletsManager.getSavedWalletProviders(
                        onSuccess = { allowedWallets ->
                            val samsungWallets =
                                allowedWallets.filter { it.oemId == "SAMSUNG001" }
                            val whiteButtonImageResource: String? =
                                samsungWallets.firstNotNullOfOrNull { it.addToWalletButtonResources }
                                    ?.filter { it.isPrimary.not() && it.isCondensed && it.theme.equals("light", true) }
                                    ?.mapNotNull { it.content }?.firstOrNull()

                            val blackButtonImageResource: String? =
                                samsungWallets.firstNotNullOfOrNull { it.addToWalletButtonResources }
                                    ?.filter { it.isPrimary.not() && it.isCondensed && it.theme.equals("dark", true) }
                                    ?.firstNotNullOfOrNull { it.content }

                            emitState(
                                VerifyAuthState.ShowSamsungMobileCredentialAndImage(
                                    credentialResponse,
                                    imageHexString,
                                    verifyAuthResponse.publicPartnerId,
                                    whiteButtonImageResource,
                                    blackButtonImageResource
                                )
                            )
                        },
                        onError = {
                            emitState(VerifyAuthState.ShowCampusIDView)
                        }
                    )
                } else {
                    // Reached for the Google state, which needs no extra data.
                    emitState(this)
                }
            }
        }
    }

    /**
     * Called from the Verify action and again from the retry handler, so each run starts by hiding
     * the campus-ID view.
     */
    private suspend fun verifyAuth(deviceId: String) {
        emitState(VerifyAuthState.HideCampusIDView)

        when (val result = verifyAuthManager.verifyAuth()) {
            is VerifyAuthManager.VerifyAuthResult.Success -> {
                // A success without a response body emits nothing further, so the view stays
                // hidden from the first emission.
                result.response?.let { response ->
                    if (response.authorized) {
                        // Loading is shown only after authorization is confirmed and before the
                        // credential request starts.
                        emitState(VerifyAuthState.Loading)
                        // Each success callback below relaunches work in viewModelScope on the IO
                        // dispatcher before calling the suspend handler, so that work ends when
                        // the view model is cleared.
                        viewModelScope.launch(dispatcherProvider.io()) {
                            mobileCredentialManager.getMobileCredentials(
                                deviceId = deviceId,
                                onSuccess = { credentialResponse ->
                                    viewModelScope.launch(dispatcherProvider.io()) {
                                        if (credentialResponse != null) {
                                            // Without a credential owner there is no image to
                                            // fetch, so the credentials are handled with a null
                                            // image.
                                            if (credentialResponse.credentialOwner == null) {
                                                if (credentialResponse.mobileCredentials.isEmpty()) {
                                                    emitState(VerifyAuthState.ShowCampusIDView)
                                                } else {
                                                    handleGoogleOrSamsungMobileCredential(
                                                        null,
                                                        credentialResponse,
                                                        response,
                                                        authorizedWalletsManager
                                                    )
                                                }
                                            } else {
                                                credentialResponse.credentialOwner?.let {
                                                    // The owner's imageId and imageHash identify the
                                                    // image to load.
                                                    mobileCredentialManager.getImage(
                                                        imageId = it.imageId,
                                                        imageHash = it.imageHash,
                                                        onSuccess = { imageHexString ->
                                                            viewModelScope.launch(dispatcherProvider.io()) {
                                                                handleGoogleOrSamsungMobileCredential(
                                                                    imageHexString,
                                                                    credentialResponse,
                                                                    response,
                                                                    authorizedWalletsManager
                                                                )
                                                            }
                                                        },
                                                        onError = {
                                                            viewModelScope.launch(dispatcherProvider.io()) {
                                                                // An image failure does not stop the flow; the
                                                                // credential is still shown, just without an image.
                                                                handleGoogleOrSamsungMobileCredential(
                                                                    null,
                                                                    credentialResponse,
                                                                    response,
                                                                    authorizedWalletsManager
                                                                )
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }
                                },
                                onError = {
                                    emitState(
                                        VerifyAuthState.ShowCampusIDErrorWithRetry(
                                            handler = {
                                                viewModelScope.launch(dispatcherProvider.io()) {
                                                    // Retrying reruns the whole check, including
                                                    // authorization, not just the credential request.
                                                    verifyAuth(deviceId = deviceId)
                                                }
                                            }
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        // An unauthorized device only hides the campus-ID view; no error or retry
                        // is offered.
                        emitState(VerifyAuthState.HideCampusIDView)
                    }
                }
            }
            is VerifyAuthManager.VerifyAuthResult.Error -> {
                // Authorization errors end like a refusal, with no retry, unlike
                // credential-request failures.
                emitState(VerifyAuthState.HideCampusIDView)
            }
        }
    }

    override fun handleAction(action: VerifyAuthAction) {
        super.handleAction(action)
        when (action) {
            is VerifyAuthAction.Verify -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // collect keeps running while the flag flow emits, so each new value reruns
                    // the check: true calls verifyAuth again and false hides the campus-ID view.
                    // Every Verify action starts its own collector.
                    dataStoreManager
                        .mobileCredentialAndroidEnabled
                        .collect {
                            if (it) {
                                verifyAuth(action.deviceId)
                            } else {
                                emitState(VerifyAuthState.HideCampusIDView)
                            }
                        }
                }
            }
        }
    }
}
