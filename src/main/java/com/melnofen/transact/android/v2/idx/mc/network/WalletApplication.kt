/*
 * Carries a wallet app's package name, name and install URI as required strings, keyed alike for
 * Gson and kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class WalletApplication(
    @SerializedName("walletPackageName")
    val walletPackageName: String,
    @SerializedName("walletName")
    val walletName: String,
    @SerializedName("walletInstallUri")
    val walletInstallUri: String,
)
