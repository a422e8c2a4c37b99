/*
 * Serializable device record: device and OEM types, an allowed flag, and an optional nested
 * WalletApplicationIDX.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import kotlinx.serialization.Serializable

@Serializable
data class WalletDeviceIDX(
    val deviceType: String,
    val oemDeviceType: String,
    val isAllowed: Boolean,
    val walletApplication: WalletApplicationIDX?
)
