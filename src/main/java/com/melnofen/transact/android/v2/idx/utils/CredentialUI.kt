/*
 * Holds one credential's display fields in a serializable value; deviceType and encodedWalletIcon
 * stay mutable with defaults for later filling.
 */
package com.melnofen.transact.android.v2.idx.utils

import kotlinx.serialization.Serializable

@Serializable
data class CredentialUI(
    val credentialId: String,
    val backOfCardText: String,
    val expiryDate: String,
    val obfuscatedCardNumber: String,
    val deviceId: String,
    val customerID: String,
    val oemType: String,
    var deviceType: String = "",
    var encodedWalletIcon: String? = null
)
