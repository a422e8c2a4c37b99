/*
 * Stand-in for Samsung Wallet's MIFARE2GO wallet service (the service Samsung Wallet, package
 * com.samsung.android.spay, offers for the bind action com.nxp.mifare2go.aidl.intentaction; Samsung
 * Wallet can't be had here). It implements the IM2GOWallet AIDL the app's im2go/ code calls and
 * answers on the caller's IM2GOWalletListener, posted to the main looper as a bound service's
 * callbacks arrive: user and device eligibility, the wearables eligible for the service provider,
 * device selection, a new linking token per request, and the wallet id of the selected device (one,
 * or all as a device type -> wallet id map).
 *
 * Settings a run makes (the device's Samsung Wallet; reset() restores the defaults):
 *   Mifare2GoWalletService.wallets   device type ("phone", "wearable") -> id of the wallet on that
 *                                    device; default empty: the user has not set up Samsung Wallet,
 *                                    so token and wallet-id requests answer error 10022.
 *   Mifare2GoWalletService.wearables names of the paired watches Samsung Wallet can use; default
 *                                    none: the wearable check answers error 1003 and choosing the
 *                                    wearable error 10023.
 * A run registers the service for the app's bind: install the package (ShadowPackageManager) and
 * ShadowApplication.setComponentNameAndServiceForBindServiceForIntent(
 *     Intent(ACTION).setPackage(PACKAGE), ComponentName(PACKAGE, name), service.onBind(intent)).
 */
package com.samsung.android.spay

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.nxp.mifare2go.aidl.IM2GOWallet
import com.nxp.mifare2go.aidl.IM2GOWalletListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class Mifare2GoWalletService : Service() {

    companion object {
        const val PACKAGE = "com.samsung.android.spay"
        const val ACTION = "com.nxp.mifare2go.aidl.intentaction"

        private const val OK = "0"
        private const val NO_WEARABLE = "1003"
        private const val WEARABLE_NOT_SUPPORTED = "10023"
        private const val NOT_AUTHENTICATED = "10022"

        @JvmStatic
        @Volatile
        var wallets: Map<String, String> = emptyMap()

        @JvmStatic
        @Volatile
        var wearables: List<String> = emptyList()

        @JvmStatic
        fun reset() {
            wallets = emptyMap()
            wearables = emptyList()
        }
    }

    private val main = Handler(Looper.getMainLooper())

    /** The device type chosen by the last selectDevice ("phone" or "wearable"). */
    @Volatile
    private var selected: String? = null

    private val binder = object : IM2GOWallet.Stub() {
        override fun getUserCheckEligibilityCallback(spObject: String?, listener: IM2GOWalletListener) =
            answer(listener) {
                if (wallets.isEmpty()) it.onError(NOT_AUTHENTICATED, "Samsung Wallet is not set up")
                else it.onUserCheckEligibilityCallback(OK, "User is eligible")
            }

        override fun getDeviceCheckEligibilityCallback(spObject: String?, listener: IM2GOWalletListener) =
            answer(listener) { it.onDeviceCheckEligibilityCallback(OK, "Device is eligible") }

        override fun getLinkingTokenCallback(spAccountIdentifier: String?, listener: IM2GOWalletListener) =
            answer(listener) {
                if (wallets.isEmpty()) it.onError(NOT_AUTHENTICATED, "Samsung Wallet is not set up")
                else it.onGetLinkingTokenCallback("$spAccountIdentifier.${UUID.randomUUID()}")
            }

        override fun getWalletIdCallback(listener: IM2GOWalletListener) =
            answer(listener) {
                val walletId = selected?.let { type -> wallets[type] }
                if (walletId == null) it.onError(NOT_AUTHENTICATED, "No wallet on the selected device")
                else it.onGetWalletIdCallback(walletId)
            }

        override fun getWalletIdList(listener: IM2GOWalletListener) =
            answer(listener) {
                if (wallets.isEmpty()) it.onError(NOT_AUTHENTICATED, "Samsung Wallet is not set up")
                else it.onGetWalletIdList(HashMap<Any, Any>(wallets))
            }

        override fun wearableCheckEligibility(spObject: String?, listener: IM2GOWalletListener) =
            answer(listener) {
                if (wearables.isEmpty()) it.onError(NO_WEARABLE, "No eligible wearable")
                else it.onWearableCheckEligibility(JSONArray(wearables).toString())
            }

        override fun selectDevice(spObject: String?, device: String, listener: IM2GOWalletListener) =
            answer(listener) {
                val wearable = JSONObject(device).optInt("wearableAllowed") == 1
                if (wearable && wearables.isEmpty()) {
                    it.onError(WEARABLE_NOT_SUPPORTED, "No supported wearable")
                } else {
                    val type = if (wearable) "wearable" else "phone"
                    selected = type
                    val name = if (wearable) wearables.first() else Build.MODEL
                    it.onSelectDevice(JSONObject().put("deviceType", type).put("displayName", name).toString())
                }
            }
    }

    private fun answer(listener: IM2GOWalletListener, reply: (IM2GOWalletListener) -> Unit) {
        main.post { reply(listener) }
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
