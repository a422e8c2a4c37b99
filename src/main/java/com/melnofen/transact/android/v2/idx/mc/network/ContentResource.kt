/*
 * Holds one piece of content with its id and type as plain strings, mapped to identical JSON keys
 * for Gson and kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ContentResource(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("contentType")
    val contentType: String,
    @SerializedName("content")
    val content: String)
