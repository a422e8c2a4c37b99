/*
 * Defines a closed set of wallet-linking failures as singleton objects, each with a fixed message.
 * The companion re-exposes the same instances as JvmStatic fields so Java callers can reach them
 * without going through Companion.
 */
package com.melnofen.transact.android.v2.idx.application

sealed class WalletLinkingException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {
    object PlayServicesUnavailable : WalletLinkingException("Play services unavailable")
    object NoActiveWallet : WalletLinkingException("No active wallet found")
    object UnknownError : WalletLinkingException("Unknown error occurred")

    companion object {
        @JvmStatic
        val NO_ACTIVE_WALLET: NoActiveWallet = NoActiveWallet

        @JvmStatic
        val PLAY_SERVICES_UNAVAILABLE: PlayServicesUnavailable = PlayServicesUnavailable

        @JvmStatic
        val UNKNOWN_ERROR: UnknownError = UnknownError
    }
}
