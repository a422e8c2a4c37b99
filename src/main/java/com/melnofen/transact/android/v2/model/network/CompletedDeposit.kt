/*
 * Holds a completed deposit response as decoded by kotlinx serialization, with each field read
 * from the key named in its SerialName.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the friendly name may be null; since no field has a default, any other missing key makes
 * decoding throw.
 */
@Serializable
data class CompletedDeposit(
    @SerialName("InternalTransactionId")
    val internalTransactionId: String,

    @SerialName("ExternalTransactionId")
    val externalTransactionId: String,

    @SerialName("MakeDefaultIndicator")
    val makeDefaultIndicator: String,

    @SerialName("PaymentMethodFriendlyName")
    val paymentMethodName: String?,

    @SerialName("ResponseMessage")
    val responseText: String,

    @SerialName("ResponseCode")
    val responseCode: String
)
