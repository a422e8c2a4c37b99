/*
 * Serializable device record whose nullable wallet property is read from and written to the JSON
 * key walletApplication.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
  val deviceType: String,
  val oemDeviceType: String,
  val isAllowed: Boolean,
  @SerialName("walletApplication")
  val wallet: WalletApplication?,
)
