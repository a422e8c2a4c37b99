/*
 * Kotlinx-serializable error body whose capitalized JSON keys map to Kotlin names through
 * @SerialName; a missing PropertyName decodes as null.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletProvidersErrorJson(
    @SerialName("Code") val code: Int,
    @SerialName("Message") val message: String,
    @SerialName("PropertyName") val propertyName: String? = null
)
