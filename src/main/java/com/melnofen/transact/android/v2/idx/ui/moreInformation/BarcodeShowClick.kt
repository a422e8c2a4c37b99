/*
 * Wraps a click callback around a barcode's format and value.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import com.melnofen.transact.android.v2.idx.repository.barcode.FormatType

private class BarcodeShowClick(
    private val format: FormatType?,
    private val value: String?,
    private val onShowBarcodeClick: ((String, String) -> Unit),
) : () -> Unit {
    override fun invoke() {
        // The callback runs only when both format and value are non-null, with the format's string
        // first and the value second.
        format?.let { safeFormat ->
            value?.let { safeValue ->
                onShowBarcodeClick.invoke(safeFormat.format, safeValue)
            }
        }
    }
}
