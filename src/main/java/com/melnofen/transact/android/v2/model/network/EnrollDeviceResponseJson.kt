/*
 * Decodes the device enrollment reply through kotlinx.serialization, mapping its capitalized JSON
 * keys onto Kotlin properties.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a reply that leaves out any key still decodes.
 */
@Serializable
data class EnrollDeviceResponseJson(
    @SerialName("DigitizationReference")
    val digitizationRef: String? = null,

    @SerialName("TermsAndConditions")
    val termsBody: String? = null,

    @SerialName("Errors")
    val errors: List<EnrollDeviceErrorJson>? = null
)
