/*
 * Plain data holder of device, customer, OEM and wallet identifiers, all required non-null
 * strings.
 */
package com.melnofen.transact.android.v2.idx.manager

data class JsonData(
    val appDeviceId: String,
    val customerId: String,
    val oemId: String,
    val oemType: String,
    val deviceModelName: String,
    val deviceOsVersion: String,
    val deviceType: String,
    val walletId: String
)
