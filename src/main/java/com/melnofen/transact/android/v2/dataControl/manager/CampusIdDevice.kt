/*
 * Immutable value for one campus ID device; data class equality compares every field.
 */
package com.melnofen.transact.android.v2.dataControl.manager

/**
 * The expiry is kept as raw text and is not parsed here.
 */
data class CampusIdDevice (
    val id: String,
    val backOfCardText: String?,
    val obfuscatedCardNumber: String,
    val expiresTimestamp: String,
    val status: CampusIdStatus,
    val oemId: String,
    val deviceType: String,
    val barCodeMessage: String?,
    val barCodeType: String?,
    val barCodeValue: String?,
    val virtualCardNumber: String?
)
