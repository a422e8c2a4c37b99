/*
 * Receives wallet-service callbacks through an IM2GOWalletListener binder stub and reduces them to
 * the few outcomes of SilentSelectDeviceCallback. Only errors, wearable eligibility and device
 * selection reach the callback; wallet ids, linking tokens, card state and eligibility checks are
 * only logged.
 */
package com.melnofen.transact.android.v2.im2go

import androidx.annotation.Keep

import com.nxp.mifare2go.aidl.IM2GOWalletListener

import timber.log.Timber

@Keep
class SilentSelectDeviceIM2GOWalletListener(private val m2GoContextListener: SilentSelectDeviceCallback) :
    IM2GOWalletListener.Stub() {
    /**
     * The wallet id is logged by event name only and not passed on.
     */
    override fun onGetWalletIdCallback(walletId: String?) {
        Timber.tag(TAG).d("============onGetWalletIdCallback============")

    }

    override fun ongetCardStateCallback() {
        Timber.tag(TAG).d("============ongetCardStateCallback============")
    }

    override fun onGetLinkingTokenCallback(linkingToken: String?) {
        Timber.tag(TAG).d("onGetLinkingTokenCallback")
    }

    override fun onError(responseCode: String?, responseMessage: String?) {
        Timber.tag(TAG).d("onError linkingTokenListenerCallback: response code $responseCode error message $responseMessage ")
        // Only code "1004" reports a generic error, and every other non-null code, including any
        // not listed, reports that no wearable is available.
        when (responseCode) {
            // Without a response code there is nothing to report
            null -> {}
            "1003"  -> m2GoContextListener.detectedNoAvailableWearable()
            "1004" -> {
                m2GoContextListener.showGenericErrorMessage()
            }
            "10023" -> {
                m2GoContextListener.detectedNoAvailableWearable()
            }

            else -> {
                m2GoContextListener.detectedNoAvailableWearable()

            }

        }
    }

    override fun onDeviceCheckEligibilityCallback(responseCode: String?, responseMessage: String?) {
        Timber.tag(TAG).d("=============onDeviceCheckEligibilityCallback==================")
    }

    override fun onUserCheckEligibilityCallback(responseCode: String?, responseMessage: String?) {
        Timber.tag(TAG).d("==============onUserCheckEligibilityCallback===============")

    }

    override fun onWearableCheckEligibility(wearables: String?) {
        Timber.tag(TAG).d("==============onWearableCheckEligibility===============")
        // A null wearables string becomes an empty string, so the callback always receives a
        // non-null value.
        m2GoContextListener.detectedEligibleWearable(wearables ?: "")

    }

    override fun onSelectDevice(selectedDevice: String) {
        Timber.tag(TAG).d("==============onSelectDevice===============")
        // The selected device string is not forwarded, since deviceSelected takes no arguments.
        m2GoContextListener.deviceSelected()

    }


    /**
     * The wallet id map is ignored apart from the log line.
     */
    override fun onGetWalletIdList(walletIds: MutableMap<Any, Any>?) {
        Timber.tag(TAG).d("=============onGetWalletIdList===========")

    }

    @Keep
    companion object {
        val TAG: String = LinkingTokenListenerCallback::class.java.name
    }

}
