/*
 * Contract for fetching barcodes asynchronously, delivering a BarcodeResponse to onSuccess or
 * calling onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.barcode.BarcodeResponse

interface BarcodeManager {
    suspend fun getBarcodes(
            onSuccess: (BarcodeResponse) -> Unit,
            onError: () -> Unit)
}
