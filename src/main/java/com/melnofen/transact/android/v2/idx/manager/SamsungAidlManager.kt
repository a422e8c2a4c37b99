/*
 * Declares callback-style calls for wallet info with a linking token, whose access token may be
 * null, and for eligible wearables, plus onCleared.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.utils.OemDeviceType

interface SamsungAidlManager {

    fun getWalletInfoAndLinkingToken(
        oemDeviceType: OemDeviceType,
        onSuccess: (paymentDeviceId: String, issuedAccessToken: String?) -> Unit,
        onError: (error: String) -> Unit
    )

    suspend fun getEligibleWearables(
        onSuccess: (List<String>) -> Unit,
        onError: (String) -> Unit
    )

    fun onCleared()
}
