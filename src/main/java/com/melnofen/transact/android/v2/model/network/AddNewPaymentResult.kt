/*
 * Serializable payment-creation response whose properties are read from PascalCase JSON keys
 * through SerialName.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All five properties are non-null Strings with no defaults, so decoding throws when any key is
 * missing or null.
 */
@Serializable
data class AddNewPaymentResult(
    @SerialName(value = "ApiUrl")
    val apiUrl: String,
    @SerialName(value = "ExternalTransactionId")
    val externalTransactionId: String,
    @SerialName(value = "InternalTransactionId")
    val internalTransactionId: String,
    @SerialName(value = "Username")
    val username: String,
    @SerialName(value = "Password")
    val password: String
)
