/*
 * Fetches a wallet linking token plus the active wallet id from the TapAndPay client, and keeps
 * the latest create-wallet outcome. The two task calls are zipped into one Single whose errors
 * become result cases rather than propagating. Outcomes arrive through onActivityResult and are
 * replayed to later subscribers of mostRecentCreateWalletResult.
 */
package com.melnofen.transact.android.v2.dataControl.googlePlay

import android.app.Activity
import android.content.Context
import com.melnofen.transact.android.v2.util.createSingleFromTask
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayServicesManager @Inject constructor(private val context: Context) {

    private val internalResultRelay = BehaviorRelay.create<CreateWalletResult>()
    /**
     * Each subscription takes the relay's latest value. Relays never complete, so with nothing
     * recorded yet it waits for the next onActivityResult, and the Failure default is never
     * emitted.
     */
    val mostRecentCreateWalletResult: Single<CreateWalletResult> =
            internalResultRelay.first(CreateWalletResult.Failure)

    companion object {
        const val TRANSACT_INTEGRATOR_ID = "TRANSACT"
        const val REQUEST_CODE_CREATE_WALLET = 100
        const val REQUEST_CODE_CHOOSE_WALLET = 122
    }

    fun getLinkingToken(): Single<LinkingTokenResult> {
        val linkingTokenSingle = createSingleFromTask { TapAndPay.getClient(context).getLinkingToken(TRANSACT_INTEGRATOR_ID) }
        val walletIdSingle = createSingleFromTask { TapAndPay.getClient(context).getActiveWalletId() }
        // If either task fails, the zip fails, so a token is never returned without a wallet id.
        return linkingTokenSingle.zipWith(walletIdSingle)
                .map<LinkingTokenResult> { LinkingTokenResult.WalletLinkingToken(it.first, it.second) }
                .onErrorReturn { error ->
                    // TapAndPay status codes: 15002 no active wallet, 15009 API unavailable
                    when {
                        error is ApiException && error.statusCode == 15002 -> LinkingTokenResult.NoActiveWallet
                        error is ApiException && error.statusCode == 15009 -> LinkingTokenResult.PlayServicesUnavailable
                        else -> LinkingTokenResult.UnknownError
                    }
                }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Any other request code, including REQUEST_CODE_CHOOSE_WALLET, or a non-OK result records
        // Failure and replaces an earlier Success.
        if (requestCode == REQUEST_CODE_CREATE_WALLET && resultCode == Activity.RESULT_OK) {
            internalResultRelay.accept(CreateWalletResult.Success)
        } else {
            internalResultRelay.accept(CreateWalletResult.Failure)
        }
    }
}
