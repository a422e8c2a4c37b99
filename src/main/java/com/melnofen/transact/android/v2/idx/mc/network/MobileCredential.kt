/*
 * Holds one mobile credential record as an immutable value: device, card, serial number, state and
 * an optional design, with annotations so both Gson and kotlinx.serialization can map it to JSON.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Each SerializedName key equals its property name, so kotlinx.serialization, which ignores that
 * annotation and uses property names, reads the same keys; only mobileCredentialDesign may be
 * null.
 */
@Serializable
data class MobileCredential(
    @SerializedName("spProductReference") val spProductReference: String,
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("oemType") val oemType: String,
    @SerializedName("virtualCardSerialNumberType") val virtualCardSerialNumberType: String,
    @SerializedName("mobileCredentialId") val mobileCredentialId : String,
    @SerializedName("deviceId") val deviceId : String,
    @SerializedName("devicePlatform") val devicePlatform : String,
    @SerializedName("mobileCredentialState") val mobileCredentialState : MobileCredentialState,
    @SerializedName("card") val card: Card,
    @SerializedName("defaultDesignId") val defaultDesignId: String,
    @SerializedName("virtualCardSerialNumber") val virtualCardSerialNumber: String,
    @SerializedName("obfuscatedCardNumber") val obfuscatedCardNumber: String,
    @SerializedName("mobileCredentialDesign") val mobileCredentialDesign: MobileCredentialDesign?
)
