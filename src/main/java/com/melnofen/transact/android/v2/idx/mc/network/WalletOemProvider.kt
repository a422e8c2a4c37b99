/*
 * Models one wallet provider's identity, its supported devices, its add-to-wallet button resources
 * and an optional view-in-wallet text, for JSON parsing by Gson or kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WalletOemProvider(
    @SerializedName("oemId") val oemId: String,
    @SerializedName("oemType") val oemType: String,
    @SerializedName("devices") val devices: List<WalletDevice>,
    @SerializedName("addToWalletButtonResources") val addToWalletButtonResources: List<ButtonResource>,
    @SerializedName("viewInWalletTextResource") val viewInWalletTextResource: ContentResource?
)
