package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * @property deviceModelName device model name
 * @property deviceCountryIsoCode device country code
 * @property deviceOsVersion OS version
 * @property deviceOsName OS name
 */
@Serializable
data class DeviceInfo(
  @SerializedName("deviceModelName")
  val deviceModelName: String,
  @SerializedName("deviceCountryIsoCode")
  val deviceCountryIsoCode: String,
  @SerializedName("deviceOsVersion")
  val deviceOsVersion: String,
  @SerializedName("deviceOsName")
  val deviceOsName: String
)
