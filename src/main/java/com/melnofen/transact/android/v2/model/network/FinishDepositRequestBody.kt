/*
 * Nests a CompletedDeposit under the single mobileCardDepositComplete key when this is encoded as
 * a request body.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FinishDepositRequestBody(
    @SerialName("mobileCardDepositComplete")
    val body: CompletedDeposit
)
