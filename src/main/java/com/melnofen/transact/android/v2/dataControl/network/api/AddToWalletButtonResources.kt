/*
 * Holds one add-to-wallet button's content and display flags; with no defaults, decoding fails if
 * any field is missing.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.Serializable

@Serializable
data class AddToWalletButtonResources(
    val contentId: String,
    val contentType: String,
    val content: String,
    val theme: String,
    val isPrimary: Boolean,
    val isCondensed: Boolean,
)
