/*
 * Unwraps the deposit-completion reply; the result field has no default, so decoding fails when
 * the MobileCardDepositCompleteResult key is missing.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishDepositResponseBody(
    @SerialName("MobileCardDepositCompleteResult")
    val result: FinishDepositResult
)
