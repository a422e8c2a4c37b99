/*
 * Describes a device type, its OEM type and whether it is allowed, nesting an optional
 * WalletApplication.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only walletApplication is nullable, so a JSON null there still parses.
 */
@Serializable
data class WalletDevice(
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("oemDeviceType")
    val oemDeviceType: String,
    @SerializedName("isAllowed")
    val isAllowed: Boolean,
    @SerializedName("walletApplication")
    val walletApplication: WalletApplication?,
)
