package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Request payload for fetching authorized wallet providers.
 *
 * @property institutionId The institution ID for authorization lookup
 * @property deviceInfo Device information sent with the request
 */
@Serializable
data class AuthorizedWalletProvidersRequest(
    @SerializedName("institutionId")
    val institutionId: String,

    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo
)
