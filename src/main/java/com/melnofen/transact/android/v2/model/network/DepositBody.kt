/*
 * Deposit payload whose amount, fee amount and nested account serialize under the capitalized keys
 * Amount, FeeAmount and Account.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositBody(
    @SerialName(value = "Amount")
    val amount: Double,
    @SerialName(value = "FeeAmount")
    val feeAmount: Double,
    @SerialName(value = "Account")
    val account: DepositAccountBody,
)
