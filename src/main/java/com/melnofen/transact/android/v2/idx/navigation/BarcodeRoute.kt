/*
 * Serializable route carrying BarcodeInfo plus format and value strings; BarcodeInfo must be
 * serializable too.
 */
package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import kotlinx.serialization.Serializable

@Serializable
data class BarcodeRoute(
    val barcodeInfo: BarcodeInfo,
    val format: String,
    val value: String,
)
