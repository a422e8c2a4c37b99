package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.BarcodeTimeUtil

// Supplies the formatted date shown in the landscape barcode screen.
internal object BarcodeScreenLandscapeDate : () -> String {
    /**
     * A new BarcodeTimeUtil is created on every call; no instance is cached.
     */
    override fun invoke() = BarcodeTimeUtil().getFormattedDate()
}
