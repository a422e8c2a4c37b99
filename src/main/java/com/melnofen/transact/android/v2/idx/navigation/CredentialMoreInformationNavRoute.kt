/*
 * Serializable navigation destination carrying a CredentialUI list and a BarcodeInfo, so both
 * types must also be serializable for it to encode.
 */
package com.melnofen.transact.android.v2.idx.navigation

import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import kotlinx.serialization.Serializable

@Serializable
data class CredentialMoreInformationNavRoute(
    val credentialsUI: List<CredentialUI>,
    val barcodeInfo: BarcodeInfo
)
