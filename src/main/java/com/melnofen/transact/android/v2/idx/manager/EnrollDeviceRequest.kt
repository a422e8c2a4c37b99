/*
 * Request body for EnrollDeviceAPI.enrollDevice, pairing JsonData with a nonce.
 */
package com.melnofen.transact.android.v2.idx.manager

data class EnrollDeviceRequest(
    val jsonData: JsonData,
    val nonce: String,
)
