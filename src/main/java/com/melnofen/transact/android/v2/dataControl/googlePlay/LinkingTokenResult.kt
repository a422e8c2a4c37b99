/*
 * Outcome of asking for a wallet linking token: either the token with the active wallet id, or
 * which failure occurred.
 */
package com.melnofen.transact.android.v2.dataControl.googlePlay

sealed class LinkingTokenResult {
    data class WalletLinkingToken(val token: String, val walletId: String) : LinkingTokenResult()
    object NoActiveWallet : LinkingTokenResult()
    object UnknownError : LinkingTokenResult()
    object PlayServicesUnavailable : LinkingTokenResult()
}
