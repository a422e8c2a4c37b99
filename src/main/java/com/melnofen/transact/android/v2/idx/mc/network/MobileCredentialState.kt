/*
 * Pairs a credential state's id with its display name, with annotations for both Gson and
 * kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MobileCredentialState(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
