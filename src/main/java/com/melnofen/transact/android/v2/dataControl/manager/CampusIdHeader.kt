/*
 * Immutable holder details plus phone and watch support flags; only the description may be null.
 */
package com.melnofen.transact.android.v2.dataControl.manager

data class CampusIdHeader (
    val firstName: String,
    val lastName: String,
    val customerDescription: String?,
    val customerImageFilePath: String,
    val isPhoneSupported: Boolean,
    val isWatchSupported: Boolean
)
