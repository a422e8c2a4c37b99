package com.melnofen.transact.android.v2.idx.repository.barcode

/**
 * Barcode response data class
 */
data class BarcodeResponse(
    val format: FormatType,
    val value: String,
)
