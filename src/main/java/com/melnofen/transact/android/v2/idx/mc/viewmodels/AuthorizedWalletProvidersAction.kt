/*
 * Lists the actions the wallet-providers screen sends to its view model as IDXAction values; only
 * provider lookup and wallet launch carry data.
 */
package com.melnofen.transact.android.v2.idx.mc.viewmodels

import com.melnofen.transact.android.v2.idx.viewmodels.IDXAction

sealed class AuthorizedWalletProvidersAction : IDXAction {

    data object OnAddToWalletButtonClick : AuthorizedWalletProvidersAction()

    data class GetAuthorizedWalletProviders(
        val deviceModelName: String,
        val deviceCountryIsoCode: String,
        val deviceOsVersion: String,
        val deviceOsName: String,
    ) : AuthorizedWalletProvidersAction()

    object OnBottomSheetDismissed : AuthorizedWalletProvidersAction()

    data class LaunchViewInWallet(val launchUrl: String) : AuthorizedWalletProvidersAction()
}
