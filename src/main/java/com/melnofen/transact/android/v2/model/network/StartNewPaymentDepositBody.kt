/*
 * Wraps a DepositBody so kotlinx.serialization writes it under the JSON key mobileCardDeposit.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartNewPaymentDepositBody(
    @SerialName("mobileCardDeposit")
    val deposit: DepositBody
)
