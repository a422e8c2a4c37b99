/*
 * Display state for one device in a full campus ID view: its status, expiry text, color resource
 * and the prebuilt click events it sends.
 */
package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.dataControl.manager.CampusIdStatus

data class CampusIdFullDevice(
    val id: String,
    val oemId: String,
    val status: CampusIdStatus,
    val expiresText: String,
    val moreInformationClick: CampusIdClick.MoreInformation,
    val viewInWalletClick: CampusIdClick.ViewInWalletClick,
    val statusColorRes: Int,
    val deviceType: String,
    val virtualCardNumber: String?
)
