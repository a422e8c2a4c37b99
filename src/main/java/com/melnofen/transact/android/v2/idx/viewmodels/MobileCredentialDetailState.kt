/*
 * Sealed set of IDXState values: retire outcome, retire error, allowed wallet providers, or
 * Default; a when over it needs no else branch.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX

sealed class MobileCredentialDetailState : IDXState {
    data class OnMobileCredentialRetireSuccess(val isRemoved: Boolean) :
        MobileCredentialDetailState()

    data object ShowRetireErrorDialog : MobileCredentialDetailState()
    /**
     * The list is mutable, so changing it after this state is built also changes this state's
     * contents and its data-class equality.
     */
    data class AllowedWalletProviders(val providers: MutableList<WalletProviderIDX>) :
        MobileCredentialDetailState()

    data object Default : MobileCredentialDetailState()
}
