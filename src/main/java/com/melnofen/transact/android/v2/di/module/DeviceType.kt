package com.melnofen.transact.android.v2.di.module

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class DeviceType(val deviceType: String){
    /**
     * Serial names match deviceType, so renaming a constant leaves the JSON unchanged.
     */
    @SerialName("wearable")
    WEARABLE("wearable"),
    @SerialName("phone")
    PHONE("phone");

    /**
     * Returns null for an unknown string; the match is case-sensitive.
     */
    companion object {
        // Looks up by the device type string rather than the constant name
        fun valueOf(value: String): DeviceType? = values().find { it.deviceType == value }
    }
}
