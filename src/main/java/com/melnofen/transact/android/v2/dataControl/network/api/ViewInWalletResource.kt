/*
 * Serializable record of a content id, content type and content string; none has a default, so
 * each field must be present when decoding.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.Serializable

@Serializable
data class ViewInWalletResource(
    val contentId: String,
    val contentType: String,
    val content: String
)
