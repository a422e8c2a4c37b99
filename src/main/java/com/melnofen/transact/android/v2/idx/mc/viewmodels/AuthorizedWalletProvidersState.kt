/*
 * Defines the states the wallet-providers view model can emit: nothing shown, a list of providers
 * to offer, or a URL to open in a wallet.
 */
package com.melnofen.transact.android.v2.idx.mc.viewmodels

import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.viewmodels.IDXState

sealed class AuthorizedWalletProvidersState : IDXState {

    data object Default : AuthorizedWalletProvidersState()

    data class ShowAddToWalletCampusView(val walletProviders: List<WalletProviderIDX>) : AuthorizedWalletProvidersState()

    data class ShowLaunchViewInWallet(val launchUrl: String) : AuthorizedWalletProvidersState()
}
