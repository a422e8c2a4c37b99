package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.BarcodeTimeUtil

// Supplies the time text shown in the portrait barcode screen.
internal object BarcodeScreenPortraitTime : () -> String {
    /**
     * Uses getTimeText like the landscape time, with a new util per call.
     */
    override fun invoke() = BarcodeTimeUtil().getTimeText()
}
