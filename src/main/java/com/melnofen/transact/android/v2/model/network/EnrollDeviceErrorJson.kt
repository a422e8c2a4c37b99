package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error details returned when enrolling a device.
 */
@Serializable
data class EnrollDeviceErrorJson(
    @SerialName("Code")
    val code: Int,

    @SerialName("Message")
    val message: String,

    @SerialName("PropertyName")
    val propertyName: String? = null
)
