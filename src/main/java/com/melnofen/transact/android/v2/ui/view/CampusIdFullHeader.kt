/*
 * Display flags and text for the full campus ID header, compared by value as a data class.
 */
package com.melnofen.transact.android.v2.ui.view

data class CampusIdFullHeader(
    val showAsExpanded: Boolean,
    val showAsValid: Boolean,
    val nameText: String,
    val customerText: String?,
    val customerImageFilePath: String,
    val isPhoneSupported: Boolean,
    val isWatchSupported: Boolean,
)
