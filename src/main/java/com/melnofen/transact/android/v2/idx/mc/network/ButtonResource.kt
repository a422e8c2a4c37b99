/*
 * Holds one button's display settings and content as an immutable value that both Gson and
 * kotlinx.serialization can map to and from JSON.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx.serialization needs all six keys in the input.
 */
@Serializable
data class ButtonResource(
    @SerializedName("theme")
    val theme: String,
    @SerializedName("isPrimary")
    val isPrimary: Boolean,
    @SerializedName("isCondensed")
    val isCondensed: Boolean,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("content")
    val content: String
)
