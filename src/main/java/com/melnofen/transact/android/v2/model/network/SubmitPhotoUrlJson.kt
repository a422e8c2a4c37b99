/*
 * Decodes a reply that holds an online photo access link, a LinkError value and its error text.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of the three keys may be missing from the JSON without
 * failing decoding.
 */
@Serializable
data class SubmitPhotoUrlJson(
    @SerialName("LinkErrorText")
    val errorText: String? = null,
    @SerialName("LinkError")
    val errorEnum: String? = null,
    @SerialName("OnlinePhotoAccessLink")
    val photoAccessLink: String? = null
)
