/*
 * Decodes one JSON entry pairing a phone number with its state, both kept as raw strings.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SmsPhoneNumberStatesJson(
    @SerialName("PhoneNumber")
    val phoneNumber: String,
    @SerialName("State")
    val state: String
)
