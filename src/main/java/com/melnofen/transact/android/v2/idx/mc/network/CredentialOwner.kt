/*
 * Describes the owner of a mobile credential as seven strings, each mapped to a JSON key of the
 * same name for both Gson and kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx decoding fails when any key is missing.
 */
@Serializable
data class CredentialOwner(
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("referenceText")
    val referenceText: String,
    @SerializedName("cardDesignName")
    val cardDesignName: String,
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("imageHash")
    val imageHash: String
)
