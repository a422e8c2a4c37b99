/*
 * Holds one card record from the network layer, which Gson and kotlinx.serialization both read and
 * write under the same JSON keys.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization can only handle the two OffsetDateTime fields if a contextual serializer
 * for that type is registered in its module.
 */
@Serializable
data class Card(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("cardNumberExpiryDateTime")
    @Contextual val cardNumberExpiryDateTime: OffsetDateTime,
    @SerializedName("cardNumberIssueDateTime")
    @Contextual val cardNumberIssueDateTime: OffsetDateTime,
    @SerializedName("cardNumberStatus")
    val cardNumberStatus: String,
    @SerializedName("isPrimaryCard")
    val isPrimaryCard: Boolean)
