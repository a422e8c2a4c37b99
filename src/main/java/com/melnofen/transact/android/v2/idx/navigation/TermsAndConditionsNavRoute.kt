/*
 * Serializable route data class that bundles a WalletProviders value and an OemDeviceType, so both
 * are encoded together whenever the route is serialized.
 */
package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import kotlinx.serialization.Serializable

@Serializable
data class TermsAndConditionsNavRoute(
    val walletProviders: WalletProviders,
    val oemDeviceType: OemDeviceType
)
