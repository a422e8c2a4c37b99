/*
 * Holds one barcode's name, type, value and texts as a Parcelable; only imagePath is mutable, and
 * it defaults to null.
 */
package com.melnofen.transact.android.v2.processor

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BarcodeInfo(
    val name: String,
    val customerText: String?,
    var imagePath: String? = null,
    val barcodeType: String?,
    val barcodeValue: String?,
    val barcodeMessage: String?
) : Parcelable
