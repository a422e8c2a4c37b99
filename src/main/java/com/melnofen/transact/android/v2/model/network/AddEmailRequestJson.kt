/*
 * Serializable body that holds one email address, written to JSON under the key EmailAddress.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddEmailRequestJson(
    @SerialName(value = "EmailAddress")
    val email: String
)
