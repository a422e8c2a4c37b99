/*
 * Kotlinx-serializable record for one OEM wallet provider: its identifiers, device list, button
 * resources and a nullable view-in-wallet resource, with no property defaults.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.Serializable

@Serializable
data class WalletOemProvider(
    val oemId: String,
    val oemType: String,
    val devices: List<DeviceInfo>,
    val addToWalletButtonResources: List<AddToWalletButtonResources>,
    val viewInWalletResource: ViewInWalletResource?
)
