/*
 * Serializable record of a wallet's package name, name and install URI; none has a default, so
 * decoding fails if one is missing.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.Serializable

@Serializable
data class WalletApplication(
    val walletPackageName: String,
    val walletName: String,
    val walletInstallUri: String
)
