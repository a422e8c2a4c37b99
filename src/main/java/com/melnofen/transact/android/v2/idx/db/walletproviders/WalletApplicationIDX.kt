/*
 * Serializable wallet app record; only the package name may be null.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import kotlinx.serialization.Serializable

@Serializable
data class WalletApplicationIDX(
    val walletPackageName: String?,
    val walletName: String,
    val walletInstallUri: String,

)
