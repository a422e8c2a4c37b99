/*
 * Sealed set of IDXAction values: retire one credential by credential and customer id, or fetch
 * authorized wallet providers.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class MobileCredentialDetailAction : IDXAction {
    data class RetireCredential(val credentialId: String, val customerId: String) :
        MobileCredentialDetailAction()

    data object GetAuthorizedWalletProviders : MobileCredentialDetailAction()
}
