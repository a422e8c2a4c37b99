/*
 * A callable that maps the provider's oemId to WalletProviders and, on a match, passes it to
 * onWalletSelection with the wallet install URI of the first device.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.utils.WalletProviders

internal class WalletProviderSelection(
    private val walletProvider: WalletProviderIDX,
    private val onWalletSelection: (WalletProviders, String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val provider = WalletProviders.fromOemId(walletProvider.oemId)
        if (provider != null) {
            val walletInstallUri =
                walletProvider.devices.map { it.walletApplication?.walletInstallUri }.first()
            onWalletSelection(provider, walletInstallUri)
        }
    }
}
