/*
 * Maps a JSON top-off action by SerialName; if TopOffAlertAmount is absent when decoding, it
 * becomes 0.0.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopOffActionJson (
    @SerialName("SavedPaymentMethod") val paymentMethodId: String,
    @SerialName("TopOffAmount") val topOffAmount: Double,
    @SerialName("TopOffAlertAmount") val topOffAlertAmount: Double = 0.0
)
