/*
 * Decodes a wallet-providers reply holding provider entries and error entries; either list is null
 * when the JSON value is null.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletProvidersResponseJson(
    @SerialName("walletOemProviders")
    val walletOemProviders: List<WalletOemProvider>?,
    @SerialName("errors")
    val errors: List<WalletProvidersErrorJson>?
)
