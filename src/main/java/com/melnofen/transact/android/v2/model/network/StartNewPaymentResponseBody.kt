/*
 * Unwraps AddNewPaymentResult from the key MobileCardDepositBeginResult; with no default, a
 * missing key fails decoding.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartNewPaymentResponseBody(
    @SerialName("MobileCardDepositBeginResult")
    val result: AddNewPaymentResult
)
