/*
 * Enrollment reply body; both fields are nullable, so either may be absent.
 */
package com.melnofen.transact.android.v2.idx.manager

data class EnrollDeviceResponse(
    val digitizationReference: String? = null,
    val termsAndConditions: String? = null,
)
