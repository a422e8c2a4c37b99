/*
 * Stand-in for Google Play services TapAndPay's client (not public, not served here). See TapAndPay.
 */
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class TapAndPayClient internal constructor(private val context: Context) {

    /** A new linking token for the integrator. */
    fun getLinkingToken(integratorId: String): Task<String> {
        if (!TapAndPay.available) {
            return Tasks.forException(unavailable())
        }
        return Tasks.forResult("$integratorId.${UUID.randomUUID()}")
    }

    fun getActiveWalletId(): Task<String> {
        if (!TapAndPay.available) {
            return Tasks.forException(unavailable())
        }
        val walletId = TapAndPay.walletId
            ?: return Tasks.forException(
                ApiException(Status(TAP_AND_PAY_NO_ACTIVE_WALLET, "No active wallet"))
            )
        return Tasks.forResult(walletId)
    }

    /**
     * Creates a wallet that becomes the active one and starts the wallet's setup screen; its
     * result reaches the activity under [requestCode].
     */
    fun createWallet(activity: Activity, requestCode: Int) {
        if (TapAndPay.walletId == null) {
            TapAndPay.walletId = UUID.randomUUID().toString()
        }
        activity.startActivityForResult(Intent(ACTION_CREATE_WALLET), requestCode)
    }

    private fun unavailable() =
        ApiException(Status(TAP_AND_PAY_UNAVAILABLE, "TapAndPay is unavailable"))

    private companion object {
        const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002
        const val TAP_AND_PAY_UNAVAILABLE = 15009
        const val ACTION_CREATE_WALLET = "com.google.android.gms.tapandpay.CREATE_WALLET"
    }
}
