/*
 * Stand-in for Google Play services TapAndPay (the Google Wallet API; not public, not served here):
 * only the members the app calls. The device's wallet is a setting a run makes:
 * TapAndPay.setActiveWalletId(id) (null, the default: no wallet, so getActiveWalletId fails with
 * ApiException 15002) and TapAndPay.setApiAvailable(false) (every call fails with 15009).
 * createWallet makes a new wallet the active one and starts the wallet's setup screen for a result.
 * Linking tokens are made here, one new token per request.
 */
package com.google.android.gms.tapandpay

import android.content.Context

class TapAndPay private constructor() {

    companion object {
        @Volatile
        internal var walletId: String? = null

        @Volatile
        internal var available: Boolean = true

        @JvmStatic
        fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context)

        /** The id of the device's active wallet; null when the device has none. */
        @JvmStatic
        fun setActiveWalletId(walletId: String?) {
            Companion.walletId = walletId
        }

        /** False makes every call fail as when the API is unavailable on the device. */
        @JvmStatic
        fun setApiAvailable(available: Boolean) {
            Companion.available = available
        }
    }
}
