package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * deviceId is read and written under the key bbeaAppDeviceId; optional fields default to null, so
 * input without them still decodes.
 */
@Serializable
data class EnrollDeviceDataJson(
    @SerialName("bbeaAppDeviceId") val deviceId: String,
    val customerId: String,
    val externalReferenceId: String? = null,
    val oemId: String? = null,
    val oemType: String? = null,
    val deviceModelName: String? = null,
    val deviceType: String? = null,
    val walletId: String? = null,
    val deviceOsVersion: String? = null,
) {
    // Serialized with the payload but not part of equals, hashCode, toString or copy
    val platform: String = "android"
}
