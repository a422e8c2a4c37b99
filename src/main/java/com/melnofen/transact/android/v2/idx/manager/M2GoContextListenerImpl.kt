/*
 * Adapts the M2GoContextListener callback interface to lambdas passed in by the caller. Nine of
 * the ten overrides forward to their matching lambda, some after a Timber debug log. The class
 * holds no state of its own, so events may arrive in any order and each one goes straight to its
 * lambda.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.im2go.M2GoContextListener

import timber.log.Timber

class M2GoContextListenerImpl(
    private val onSelectDevice: () -> Unit,
    private val onNoSupportedWearable: () -> Unit,
    private val onGenericError: () -> Unit,
    private val onAndroidVersionNotSupported: () -> Unit,
    private val onSamsungWalletAppNotSupported: () -> Unit,
    private val onSamsungAuthenticationError: () -> Unit,
    private val onUserNotAuthenticatedError: () -> Unit,
    private val onGetWalletId: (walletId: String?) -> Unit,
    private val onGetLinkingToken: (linkingToken: String?) -> Unit,
    private val onWearableCheckEligibility: (lst: List<String>) -> Unit
): M2GoContextListener {

    /**
     * Passes the wearable list through unchanged after logging it.
     */
    override fun detectedEligibleWearable(wearables: List<String>) {
        Timber.d("detectedEligibleWearable: $wearables")
        onWearableCheckEligibility.invoke(wearables)
    }

    /**
     * The selected device is logged but not passed on; onSelectDevice takes no argument, so the
     * caller learns only that a selection happened.
     */
    override fun onSelectDevice(selectedDevice: String?) {
        Timber.d("Device selected: $selectedDevice")
        onSelectDevice.invoke()
    }

    override fun onNoSupportedWearable() {
        onNoSupportedWearable.invoke()
    }

    override fun onGetLinkingToken(linkingToken: String?) {
        Timber.d("Got linking token")
        onGetLinkingToken.invoke(linkingToken)
    }

    override fun onAndroidVersionNotSupported() {
        onAndroidVersionNotSupported.invoke()
    }

    override fun onSamsungWalletAppNotSupported() {
        onSamsungWalletAppNotSupported.invoke()
    }

    override fun onSamsungAuthenticationError() {
        onSamsungAuthenticationError.invoke()
    }

    override fun onUserNotAuthenticatedError() {
        onUserNotAuthenticatedError.invoke()
    }

    override fun onGetWalletId(walletId: String?) {
        Timber.d("Got wallet ID: $walletId")
        onGetWalletId.invoke(walletId)
    }

    override fun onGenericError() {
        onGenericError.invoke()
    }

    /**
     * Only logs; no constructor lambda receives this event, so the token and wallet ID go no
     * further.
     */
    override fun onGetWalletIdList(selectedDevice: String, token: String?, walletId: String?) {
        Timber.d("onGetWalletIdList: $selectedDevice, Wallet ID: $walletId")
    }
}
