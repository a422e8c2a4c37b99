/*
 * Serializable value pairing a content id and content type with the content string, compared by
 * value as a data class.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import kotlinx.serialization.Serializable

@Serializable
data class ContentResourceIDX(
    val contentId: String,
    val contentType: String,
    val content: String
)
