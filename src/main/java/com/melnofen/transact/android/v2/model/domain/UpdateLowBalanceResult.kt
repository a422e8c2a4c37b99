/*
 * Pairs a low balance response with refreshed alerts, which may be null.
 */
package com.melnofen.transact.android.v2.model.domain

import com.melnofen.transact.android.v2.model.network.LowBalanceAccountInformativeResponse

data class UpdateLowBalanceResult(
    val response: LowBalanceAccountInformativeResponse,
    val refreshedAlerts: LowBalanceResponse?
)
