/*
 * Serializable record of a device's platform, wallet and type, each a required string.
 */
package com.melnofen.transact.android.v2.idx.repository.mobileCredential

import kotlinx.serialization.Serializable

@Serializable
data class MobileCredentialDevice(
    val platform: String,
    val wallet: String,
    val type: String
)
