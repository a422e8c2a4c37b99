/*
 * Holds the two string values returned when a device enrollment succeeds.
 */
package com.melnofen.transact.android.v2.idx.mc.network

data class EnrollDeviceResponse(
    val digitizationReference: String,
    val termsAndConditions: String
)
