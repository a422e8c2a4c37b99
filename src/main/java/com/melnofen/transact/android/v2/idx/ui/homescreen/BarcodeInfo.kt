/*
 * Holds a customer name and a nullable image hex string, serializable through
 * kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import kotlinx.serialization.Serializable

@Serializable
data class BarcodeInfo(
    val customerName: String,
    val imageHexString: String?
)
