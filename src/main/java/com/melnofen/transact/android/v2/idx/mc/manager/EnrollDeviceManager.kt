/*
 * Contract for enrolling a device by its ID and a nonce, where errors reach onError as a message
 * string.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.mc.network.EnrollDeviceResponse

interface EnrollDeviceManager {
    suspend fun enrollDevice(
        deviceId: String,
        nonce: String,
        onSuccess: (EnrollDeviceResponse?) -> Unit,
        onError: (String) -> Unit
    )

    companion object {
        // Fixed user-facing text for a failed card provisioning.
        const val DEFAULT_ERROR_MESSAGE_TO_USER = "Card provisioning failed. Contact your card office."
    }
}
