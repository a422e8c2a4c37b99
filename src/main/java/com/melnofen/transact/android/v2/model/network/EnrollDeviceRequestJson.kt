package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top-level request wrapper for device enrollment.
 *
 * @property nonce       Nonce sent with the enrollment request
 * @property data        The jsonData object containing device-enrollment fields
 */
@Serializable
data class EnrollDeviceRequestJson(
    val nonce: String,

    @SerialName("jsonData")
    val data: EnrollDeviceDataJson
)
