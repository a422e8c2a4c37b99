package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Response payload returned by [AuthorizedWalletProvidersAPI.getAuthorizedWalletProviders].
 *
 * @property walletOemProviders List of authorized wallet providers for the institution
 *
 * @see com.melnofen.transact.android.v2.idx.mc.network.WalletOemProvider
 */
@Serializable
data class AuthorizedWalletProvidersResponse(
    @SerializedName("walletOemProviders")
    val walletOemProviders: List<WalletOemProvider>
)
