/*
 * Carries the device model, country ISO code, OS version and OS name as a kotlinx.serialization
 * JSON request body whose keys match the property names.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletProvidersRequestJson(
    @SerialName("deviceModelName")
    val deviceModelName: String,
    @SerialName("deviceCountryIsoCode")
    val deviceCountryIsoCode: String,
    @SerialName("deviceOsVersion")
    val deviceOsVersion: String,
    @SerialName("deviceOsName")
    val deviceOsName: String
)
