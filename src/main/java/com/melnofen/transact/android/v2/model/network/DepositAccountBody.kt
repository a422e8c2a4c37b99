/*
 * Carries an account identifier, serialized under the key AccountId and nested inside DepositBody
 * as Account.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositAccountBody(
    @SerialName(value = "AccountId")
    val accountId: String
)
